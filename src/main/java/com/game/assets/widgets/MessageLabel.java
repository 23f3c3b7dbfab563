package com.game.assets.widgets;

import com.badlogic.gdx.f.a.b.b_2;
import com.badlogic.gdx.graphics.Color;
import com.game.assets.Assets;

/**
 * A white line of text centred on x = 240: 480 wide from x 0, centre alignment, font scale 0.6 (height: its cap height).
 */
public class MessageLabel extends b_2 {
    private static final int CENTER = 1;

    public MessageLabel(String text) {
        super(text, new b_2.a_2(Assets.fontRegular, Color.WHITE));
        setFontScale(0.6f);
        setBounds(0, getY(), 480, z().a);
        setAlignment(CENTER);
    }
}
