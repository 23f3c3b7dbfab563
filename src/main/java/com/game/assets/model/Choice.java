/*
 * Describes one piece: a colour index, the top-left of its home in the target, and its cells as
 * offsets from there. Width, height and covers all scan the offset list on each call.
 */
package com.game.assets.model;

import java.util.List;

/** One piece of a puzzle: its colour, its own place in the target and its cells. */
public class Choice {

    /** Index into Assets.colorTiles (0..5). */
    public final int color;
    /** Top-left of the piece's bounding box in the target (its own place). */
    public final int row, col;
    /** Cells as {row, col} offsets from (row, col). */
    public final List<int[]> cells;

    public Choice(int color, int row, int col, List<int[]> cells) {
        this.color = color;
        this.row = row;
        this.col = col;
        this.cells = cells;
    }

    /** Columns of the bounding box. */
    public int width() {
        int w = 0;
        // Offsets (0,0), (1,0), (1,1) give width 2 and height 2; an empty list gives 0 for both.
        for (int[] c : cells) w = Math.max(w, c[1] + 1);
        return w;
    }

    /** Rows of the bounding box. */
    public int height() {
        int h = 0;
        for (int[] c : cells) h = Math.max(h, c[0] + 1);
        return h;
    }

    /** Whether the piece has a cell at offset (r, c) from its top-left. */
    public boolean covers(int r, int c) {
        // Linear scan; r and c are relative to the top-left, not target coordinates.
        for (int[] cell : cells) {
            if (cell[0] == r && cell[1] == c) return true;
        }
        return false;
    }
}
