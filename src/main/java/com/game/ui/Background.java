/*
 * A fixed backdrop group holding the logo.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.assets.Assets;
import com.game.engine.BaseWidget;

/**
 * The backdrop under a screen's widgets: the logo at the top of the 480 x 800 stage. Takes no touch.
 */
public class Background extends BaseWidget {
    public Background() {
        Image logo = new Image(Assets.logoImage);
        // Centred across 480 with its top edge on y = 800: a 200 x 100 logo goes to (140, 700).
        logo.setPosition(240 - logo.getWidth() / 2, 800 - logo.getHeight());
        addActor(logo);
        // Touch is turned off on the group, so neither it nor the logo receives touches.
        setTouchable(Touchable.disabled);
    }
}
