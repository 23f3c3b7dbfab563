/*
 * The drawn form of one Choice. setRegion rebuilds one colour tile per cell, 54 pixels square with
 * row 0 at the top, and sizes the group to the piece's bounding box. Each tile takes the tint's
 * values when it is added, and setTint sets the tint again and re-applies it to every child.
 * Instances come only from create, hidden until the caller shows them.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.assets.Assets;
import com.game.assets.model.Choice;
import com.game.engine.BaseWidget;

/** The image of a piece: one colour tile per cell, its size the piece's bounding box. */
public class Effect extends BaseWidget {

    public static final int CELL = 54;

    private Choice region;
    private final Color tint = new Color(Color.WHITE);

    private Effect() {
    }

    /** An empty, hidden effect. */
    public static Effect create() {
        Effect effect = new Effect();
        effect.setVisible(false);
        return effect;
    }

    /** Back to a plain, live look: no actions, scale 1, alpha 1, rotation 0. */
    public void reset() {
        clearActions();
        setScale(1);
        // Only alpha is reset; the red, green and blue of the actor's colour stay as they were.
        getColor().a = 1;
        setRotation(0);
        setActive(true);
    }

    public void setRegion(Choice piece) {
        region = piece;
        // Old tiles are removed, so a reused Effect shows only the new piece.
        clearChildren();
        int h = piece.height();
        for (int[] cell : piece.cells) {
            Image tile = new Image(Assets.colorTiles[piece.color]);
            // Row flip: in a 3-high piece, row 0 sits at y = 2 * 54 = 108.
            tile.setBounds(cell[1] * CELL, (h - 1 - cell[0]) * CELL, CELL, CELL);
            tile.setColor(tint);
            addActor(tile);
        }
        setSize(piece.width() * CELL, h * CELL);
    }

    public Choice getRegion() {
        return region;
    }

    /** Colours every tile with (a copy of) the given colour. */
    public void setTint(Color color) {
        tint.set(color);
        for (Actor tile : getChildren()) tile.setColor(tint);
    }

    public Color getTint() {
        return tint;
    }
}
