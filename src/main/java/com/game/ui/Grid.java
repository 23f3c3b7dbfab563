/*
 * Lays a 6 x 6 set of colour images over the board's area, all hidden at first, and the caller
 * fills them with setCell. setOnClear starts the sequence: onBuild runs at once, the grid fades in
 * from alpha 0 over 0.3 s, and then onAnimate runs. After another 0.5 s come onSettle, then a
 * fade-out in quick mode, then the stored onClear. onBuild, onAnimate and onSettle must be set
 * before setOnClear, which uses them without a null check.
 */
package com.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.assets.Assets;
import com.game.engine.BaseWidget;

/**
 * The finished picture over the board: 6 x 6 colour cells, shown by the clear sequence
 * (build, a short flash, animate, settle, then the given runnable).
 */
public class Grid extends BaseWidget {

    private final Image[][] cells = new Image[Board.SIZE][Board.SIZE];
    private Runnable onBuild, onAnimate, onSettle, onClear;
    private boolean quickMode;

    public Grid() {
        // Same bounds as Board, so cell (r, c) lies exactly over the board's cell at the same row
        // and column.
        setBounds(Board.X, Board.Y, Board.SIZE * Effect.CELL, Board.SIZE * Effect.CELL);
        for (int r = 0; r < Board.SIZE; r++) {
            for (int c = 0; c < Board.SIZE; c++) {
                Image cell = new Image(Assets.colorTiles[0]);
                cell.setBounds(c * Effect.CELL, (Board.SIZE - 1 - r) * Effect.CELL, Effect.CELL, Effect.CELL);
                cell.setVisible(false);
                cells[r][c] = cell;
                addActor(cell);
            }
        }
        setEnabled(false);
    }

    /** Shows the cell in the given colour, or hides it for -1. */
    public void setCell(int row, int col, int colour) {
        Image cell = cells[row][col];
        // Any negative colour hides the cell and leaves its old drawable in place.
        cell.setVisible(colour >= 0);
        if (colour >= 0) cell.setDrawable(Assets.colorTiles[colour]);
    }

    public void setOnBuild(Runnable r) {
        onBuild = r;
    }

    public void setOnAnimate(Runnable r) {
        onAnimate = r;
    }

    public void setOnSettle(Runnable r) {
        onSettle = r;
    }

    /** Keeps r and starts the clear sequence; r (when not null) runs at its end. */
    public void setOnClear(Runnable r) {
        onClear = r;
        // Removes a sequence still running, so a second call restarts from the beginning instead
        // of running two at once.
        clearActions();
        setEnabled(true);
        onBuild.run();
        // Starts at 0, so the first action fades the grid in.
        getColor().a = 0;
        addAction(Actions.sequence(
                Actions.alpha(1, 0.3f, Interpolation.linear),
                Actions.run(onAnimate),
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        onSettle.run();
                        // in quick mode the picture fades away, as the next round follows
                        if (quickMode) addAction(Actions.alpha(0, 0.3f, Interpolation.linear));
                        if (onClear != null) onClear.run();
                    }
                })));
    }

    /** Shows or hides the grid. */
    public void setEnabled(boolean enabled) {
        setVisible(enabled);
    }

    public void setQuickMode(boolean quick) {
        quickMode = quick;
    }
}
