/*
 * Turns a difficulty factor into a Setup, the target size and piece count that PuzzleBuilder.build
 * takes. Both grow linearly with the factor and are clamped.
 */
package com.game.assets.generator;

import java.util.Random;

/** Picks a puzzle's size and piece count from a difficulty factor (0 easy .. 1 hard). */
public class PuzzleFactory {

    public static class Setup {
        /** Cells in the target. */
        public final int size;
        /** Pieces (one colour each). */
        public final int colorCount;

        public Setup(int size, int colorCount) {
            this.size = size;
            this.colorCount = colorCount;
        }
    }

    /** Size grows from about 6 to 36 cells, pieces from 2 to 8; rng moves the size by one cell either way. */
    public static Setup create(float factor, Random rng) {
        // Factor 0.5: round(21) = 21, plus -1, 0 or 1, gives 20 to 22; pieces are round(2 + 3) =
        // 5.
        int size = Math.round(6 + 30 * factor) + rng.nextInt(3) - 1;
        size = Math.max(6, Math.min(36, size));
        int count = Math.max(2, Math.min(8, Math.round(2 + 6 * factor)));
        // The min keeps at least one cell per piece, as the builder's seeding needs.
        return new Setup(size, Math.min(count, size));
    }
}
