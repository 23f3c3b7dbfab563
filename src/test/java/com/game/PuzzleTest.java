/*
 * Plain JUnit checks of the puzzle generator. PuzzleFactory turns a difficulty factor into a cell
 * count and a colour count. PuzzleBuilder cuts a target of that many cells on a 6 × 6 grid into
 * that many pieces. The builder check rebuilds every layout with the same seed to require
 * determinism, using text(), which LevelPlayTest also uses to compare deals.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.assets.generator.PuzzleBuilder;
import com.game.assets.generator.PuzzleFactory;
import com.game.assets.model.Choice;
import com.game.assets.model.Puzzle;

import org.junit.Test;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/** The puzzle generator: plain Java, no Android host. */
public class PuzzleTest {
    @Test
    public void factorySizeAndPieceCountGrowWithTheFactorWithinTheirLimits() {
        // Twenty seeds, each drawing factors 0, 0.1 up to 1.0 from one Random; the size must rise
        // strictly and the colour count never fall.
        for (long seed = 0; seed < 20; seed++) {
            Random rng = new Random(seed);
            PuzzleFactory.Setup prev = null;
            for (int i = 0; i <= 10; i++) {
                PuzzleFactory.Setup s = PuzzleFactory.create(i / 10f, rng);
                assertTrue(s.size >= 6 && s.size <= 36 && s.colorCount >= 2 && s.colorCount <= Math.min(8, s.size));
                if (prev != null) {
                    assertTrue(s.size > prev.size);
                    assertTrue(s.colorCount >= prev.colorCount);
                }
                prev = s;
            }
            // At factor 1 the colour count reaches 8, and factor 0 gives 2.
            assertEquals(8, prev.colorCount);
            assertEquals(2, PuzzleFactory.create(0, rng).colorCount);
        }
    }

    @Test
    public void builderSplitsTheTargetIntoConnectedDisjointPiecesThatFillItExactly() {
        // Each pair is a cell count, then a piece count.
        int[][] setups = {{6, 2}, {12, 3}, {20, 5}, {30, 8}, {36, 8}};
        for (int[] setup : setups) {
            for (long seed = 1; seed <= 25; seed++) {
                Puzzle p = PuzzleBuilder.build(setup[0], setup[1], new Random(seed));
                assertEquals(setup[1], p.choices.size());
                boolean[][] covered = new boolean[6][6];
                int cells = 0;
                for (Choice c : p.choices) {
                    Set<Integer> own = new HashSet<Integer>();
                    for (int[] cell : c.cells) {
                        // Cells are offsets from the piece's own place, and r × 6 + k numbers a
                        // grid cell from 0 to 35.
                        int r = c.row + cell[0], k = c.col + cell[1];
                        assertTrue("outside the target or overlapping", p.target[r][k] && !covered[r][k]);
                        covered[r][k] = true;
                        own.add(r * 6 + k);
                    }
                    assertTrue("piece not connected", !own.isEmpty() && connected(own));
                    cells += own.size();
                }
                for (int r = 0; r < 6; r++) {
                    for (int k = 0; k < 6; k++) {
                        assertEquals("target cell left empty", p.target[r][k], covered[r][k]);
                    }
                }
                assertEquals(setup[0], cells);
                assertEquals(text(p.choices), text(PuzzleBuilder.build(setup[0], setup[1], new Random(seed)).choices));
            }
        }
    }

    /**
     * Breadth-first walk over cell numbers r × 6 + k. Sideways steps are guarded so that 5 and 6
     * are not neighbours across a row end, and up or down steps outside the set are dropped by the
     * contains check. The set must be non-empty, which the caller checks first.
     */
    private static boolean connected(Set<Integer> cells) {
        Set<Integer> seen = new HashSet<Integer>();
        ArrayDeque<Integer> todo = new ArrayDeque<Integer>();
        todo.add(cells.iterator().next());
        while (!todo.isEmpty()) {
            int c = todo.poll();
            if (!cells.contains(c) || !seen.add(c)) continue;
            if (c % 6 > 0) todo.add(c - 1);
            if (c % 6 < 5) todo.add(c + 1);
            todo.add(c - 6);
            todo.add(c + 6);
        }
        return seen.size() == cells.size();
    }

    /** The pieces as text: colour, own place and cells of each. */
    static String text(List<Choice> choices) {
        StringBuilder out = new StringBuilder();
        for (Choice c : choices) {
            // The separators '@', ',' and ';' keep the numbers of neighbouring fields apart.
            out.append(c.color).append('@').append(c.row).append(',').append(c.col).append(Arrays.deepToString(c.cells.toArray())).append(';');
        }
        return out.toString();
    }
}
