/*
 * A one-line label set to size 0 at x = 240 with centre alignment (1), so text of any length
 * spreads evenly around that point. setText replaces the string and invalidates, so the layout is
 * redone before the next draw.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.assets.Assets;
import com.game.engine.BaseWidget;

/** The play title ("Level N", "Day N"), centred on x = 240. */
public class Banner extends BaseWidget {

    private final Label label;

    public Banner(String text) {
        label = new Label(text, new Label.LabelStyle(Assets.fontShadow, Color.WHITE));
        label.setFontScale(0.6f);
        label.setWidth(0);
        label.setHeight(0);
        label.setAlignment(1);
        label.setX(240);
        addActor(label);
    }

    public void setText(String text) {
        label.setText(text);
        label.invalidate();
    }
}
