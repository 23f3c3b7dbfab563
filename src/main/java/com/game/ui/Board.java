/*
 * Keeps the puzzle state in two 6 x 6 arrays: target marks the cells that must be covered, and
 * placed holds the Choice covering each cell. fill installs a target and draws one tile per target
 * cell in the back group. place turns a drop point into a row and column, checks it with fits,
 * records the piece in every covered cell and adds its Effect to the front group. When no free
 * target cell is left, place calls PlayScreen.clearGrid. The hint methods give the piece's own
 * place when it is free, otherwise the first fit found scanning rows from the top.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.assets.Assets;
import com.game.assets.model.Choice;
import com.game.engine.BaseWidget;

import java.util.Arrays;
import java.util.Random;

/**
 * The 6 x 6 board inside the frame centred at (240, 515): the target cells at the back, the placed
 * pieces in front. Row 0 is the top row. Positions are in the parent's coordinates (BoardPanel's,
 * which sit on PlayScreen's).
 */
public class Board extends BaseWidget {

    static final int SIZE = 6;
    /**
     * Lower-left corner of the board: with CELL = 54 the board is 324 square, so X = 240 - 162 =
     * 78 and Y = 515 - 162 = 353.
     */
    static final float X = 240 - SIZE * Effect.CELL / 2f, Y = 515 - SIZE * Effect.CELL / 2f;

    private final PlayScreen play;
    private final Group back = new Group(), front = new Group();
    /**
     * fill stores the caller's array itself, so later changes to that array show here.
     */
    private boolean[][] target = new boolean[SIZE][SIZE];
    /** The placed piece covering each cell, or null. */
    private final Choice[][] placed = new Choice[SIZE][SIZE];

    public Board(PlayScreen play) {
        this.play = play;
        setBounds(X, Y, SIZE * Effect.CELL, SIZE * Effect.CELL);
        addActor(back);
        addActor(front);
    }

    /** Shows the target cells and clears the placements. rng: the board's look does not vary. */
    public void fill(boolean[][] target, Random rng) {
        this.target = target;
        back.clearChildren();
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                if (!target[r][c]) continue;
                Image tile = new Image(Assets.emptyTile);
                // Rows are flipped into y because row 0 is the top: row 0 sits at y = 5 * 54 = 270
                // and row 5 at y = 0.
                tile.setBounds(c * Effect.CELL, (SIZE - 1 - r) * Effect.CELL, Effect.CELL, Effect.CELL);
                back.addActor(tile);
            }
        }
        refresh();
    }

    /** Takes every placed piece off. */
    public void refresh() {
        for (Choice[] row : placed) Arrays.fill(row, null);
        front.clearChildren();
    }

    /**
     * Drops a piece whose top-left cell's centre is at (x, y) (parent coordinates): it snaps to the
     * cell under that point and stays when all its cells are free target cells. The last free cell
     * filled clears the puzzle.
     */
    public boolean place(Choice piece, float x, float y) {
        // Math.floor rather than a cast, so points left of or below the board give negative
        // indices that fits rejects; a cast would turn -0.5 into 0. Example: x = 78 + 60 gives col
        // 1, and y = 353 + 300 gives floor(5.55) = 5, so row 0.
        int col = (int) Math.floor((x - getX()) / Effect.CELL);
        int row = SIZE - 1 - (int) Math.floor((y - getY()) / Effect.CELL);
        if (!fits(piece, row, col)) return false;

        // Each entry of piece.cells is a [row, col] offset from the piece's top-left cell, and
        // every covered cell refers to the same Choice.
        for (int[] cell : piece.cells) placed[row + cell[0]][col + cell[1]] = piece;
        Effect shown = Effect.create();
        shown.setRegion(piece);
        // y of the Effect's lower edge: a 2-high piece at row 0 goes to (6 - 0 - 2) * 54 = 216, so
        // its top meets the board's top at 324.
        shown.setPosition(col * Effect.CELL, (SIZE - row - piece.height()) * Effect.CELL);
        shown.setVisible(true);
        front.addActor(shown);

        // Any free target cell left means the puzzle goes on; only a full cover reaches clearGrid.
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                if (isFree(r, c)) return true;
            }
        }
        play.clearGrid();
        return true;
    }

    /** Colour of the placed piece covering the cell, else -1. */
    public int tokenAt(int row, int col) {
        // row and col must lie in 0..5; there is no bounds check here.
        return placed[row][col] == null ? -1 : placed[row][col].color;
    }

    /** The slot is still in the panel and the piece's own place is free. */
    public boolean isMatch(Choice piece, Effect slot) {
        return slot.isVisible() && fits(piece, piece.row, piece.col);
    }

    /** The slot is still in the panel and the piece fits at some free place. */
    public boolean isMatchLoose(Choice piece, Effect slot) {
        return slot.isVisible() && findPlace(piece) != null;
    }

    public float offsetX(Choice piece, Effect slot) {
        // hintPlace runs once for each axis. Both scans see the same board, so they agree as long
        // as nothing is placed between the two calls.
        return getX() + hintPlace(piece)[1] * Effect.CELL;
    }

    public float offsetY(Choice piece, Effect slot) {
        // Same flip as in place: the result is the lower edge of the piece's bounding box, in
        // parent coordinates.
        return getY() + (SIZE - hintPlace(piece)[0] - piece.height()) * Effect.CELL;
    }

    /** Draws the target cells. */
    public void drawBack(Batch batch, float parentAlpha) {
        back.draw(batch, parentAlpha);
    }

    /** Draws the placed pieces. */
    public void drawFront(Batch batch, float parentAlpha) {
        front.draw(batch, parentAlpha);
    }

    private boolean isFree(int r, int c) {
        // A cell outside the target is never free, so a piece cannot lie over the board's empty
        // parts.
        return target[r][c] && placed[r][c] == null;
    }

    private boolean fits(Choice piece, int row, int col) {
        for (int[] cell : piece.cells) {
            int r = row + cell[0], c = col + cell[1];
            // The bounds are tested before isFree, so an out-of-range offset never reaches the
            // arrays.
            if (r < 0 || r >= SIZE || c < 0 || c >= SIZE || !isFree(r, c)) return false;
        }
        return true;
    }

    /** The first free place (row by row) where the piece fits, or null. */
    private int[] findPlace(Choice piece) {
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                // Scans in reading order, top row first and left to right.
                if (fits(piece, r, c)) return new int[]{r, c};
            }
        }
        return null;
    }

    /** The own place when free, else the first loose fit (the own place when none). */
    private int[] hintPlace(Choice piece) {
        if (fits(piece, piece.row, piece.col)) return new int[]{piece.row, piece.col};
        int[] place = findPlace(piece);
        // Falls back to the own place even when it is occupied, so the offsets always have a
        // position.
        return place != null ? place : new int[]{piece.row, piece.col};
    }
}
