/*
 * A Label preset to span the full 480-wide stage with centred text, so callers set only its y.
 */
package com.game.assets.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.assets.Assets;

/**
 * A white line of text centred on x = 240: 480 wide from x 0, centre alignment, font scale 0.6 (height: its cap height).
 */
public class MessageLabel extends Label {
    /**
     * 1 is libGDX's Align.center value, passed to setAlignment below.
     */
    private static final int CENTER = 1;

    public MessageLabel(String text) {
        super(text, new Label.LabelStyle(Assets.fontRegular, Color.WHITE));
        setFontScale(0.6f);
        // Bounds keep the current y, so a later setY just moves the line up or down.
        setBounds(0, getY(), 480, z().a);
        setAlignment(CENTER);
    }
}
