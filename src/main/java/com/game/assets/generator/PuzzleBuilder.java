/*
 * Generates one puzzle on a 6 x 6 grid in three passes. First it grows a connected target of
 * exactly size cells from a random start by repeatedly adding a random free neighbouring cell.
 * Then it plants colorCount seeds on distinct target cells and lets the pieces take unowned
 * neighbouring target cells in round-robin until the target is covered. Last, each piece becomes a
 * Choice with its bounding box's top-left and its cells as offsets from it. The caller must keep
 * colorCount at most size and size at most 36.
 */
package com.game.assets.generator;

import com.game.assets.model.Choice;
import com.game.assets.model.Puzzle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** Builds a random connected target and splits it into connected pieces that exactly fill it. */
public class PuzzleBuilder {

    /**
     * Side of the square grid; every index check below uses it.
     */
    private static final int N = 6;
    /**
     * Four orthogonal neighbours, so target and pieces connect only by edges.
     */
    private static final int[][] STEPS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};

    public static Puzzle build(int size, int colorCount, Random rng) {
        // target: grow from a random cell; a cell next to several target cells is listed once per
        // neighbour, so it is likelier to be taken (compact shapes)
        boolean[][] target = new boolean[N][N];
        List<int[]> cells = new ArrayList<>();
        int[] start = {rng.nextInt(N), rng.nextInt(N)};
        target[start[0]][start[1]] = true;
        cells.add(start);
        while (cells.size() < size) {
            List<int[]> frontier = new ArrayList<>();
            for (int[] c : cells) {
                for (int[] s : STEPS) {
                    int r = c[0] + s[0], k = c[1] + s[1];
                    if (r >= 0 && r < N && k >= 0 && k < N && !target[r][k]) frontier.add(new int[]{r, k});
                }
            }
            // With size above 36 the grid fills up, the frontier empties and nextInt(0) throws an
            // IllegalArgumentException.
            int[] next = frontier.get(rng.nextInt(frontier.size()));
            target[next[0]][next[1]] = true;
            cells.add(next);
        }

        // pieces: seeds at random target cells, then each piece in turn takes a random free
        // neighbour; the target is connected, so every round gives at least one piece a cell
        int[][] owner = new int[N][N];
        for (int[] row : owner) Arrays.fill(row, -1);
        // After the shuffle the first colorCount entries are distinct random cells, used as seeds;
        // cells.get throws if colorCount exceeds size.
        Collections.shuffle(cells, rng);
        List<List<int[]>> pieces = new ArrayList<>();
        for (int i = 0; i < colorCount; i++) {
            int[] seed = cells.get(i);
            owner[seed[0]][seed[1]] = i;
            List<int[]> piece = new ArrayList<>();
            piece.add(seed);
            pieces.add(piece);
        }
        int left = size - colorCount;
        while (left > 0) {
            // One cell per piece per pass; left > 0 in the condition stops mid-pass once the last
            // cell is taken.
            for (int i = 0; i < colorCount && left > 0; i++) {
                List<int[]> options = new ArrayList<>();
                for (int[] c : pieces.get(i)) {
                    for (int[] s : STEPS) {
                        int r = c[0] + s[0], k = c[1] + s[1];
                        if (r >= 0 && r < N && k >= 0 && k < N && target[r][k] && owner[r][k] < 0) {
                            options.add(new int[]{r, k});
                        }
                    }
                }
                // A piece hemmed in by other pieces or the target's edge skips its turn while the
                // others keep growing.
                if (options.isEmpty()) continue;
                int[] c = options.get(rng.nextInt(options.size()));
                owner[c[0]][c[1]] = i;
                pieces.get(i).add(c);
                left--;
            }
        }

        List<Choice> choices = new ArrayList<>();
        for (int i = 0; i < colorCount; i++) {
            // Starting at N exceeds any index, so the minimums find the bounding box's top row and
            // left column.
            int top = N, leftCol = N;
            for (int[] c : pieces.get(i)) {
                top = Math.min(top, c[0]);
                leftCol = Math.min(leftCol, c[1]);
            }
            List<int[]> offsets = new ArrayList<>();
            // Example: cells (2,3), (3,3), (3,4) give top 2, leftCol 3 and offsets (0,0), (1,0),
            // (1,1).
            for (int[] c : pieces.get(i)) offsets.add(new int[]{c[0] - top, c[1] - leftCol});
            // Colours wrap at 6, so pieces 6 and 7 share colours 0 and 1; top and leftCol record
            // where the piece belongs.
            choices.add(new Choice(i % 6, top, leftCol, offsets));
        }
        return new Puzzle(target, choices);
    }
}
