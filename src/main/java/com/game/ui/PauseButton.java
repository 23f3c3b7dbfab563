/*
 * A 480 x 800 dim image with a 160 x 160 green button on top. reset runs onOpen and a click on the
 * button runs onClose. Both must be set first, as neither is checked for null.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.assets.Assets;
import com.game.assets.Game;
import com.game.engine.BaseWidget;

/**
 * The quick run's start button over a dim layer that holds back the board's touches. reset() opens it
 * (runs onOpen); a tap on the button closes it (runs onClose). The caller shows and hides it in those.
 */
public class PauseButton extends BaseWidget {
    private Runnable onOpen, onClose;

    public PauseButton(Game game) {
        Image dim = new Image(Assets.overlay3);
        dim.setSize(480, 800);
        addActor(dim);
        IconButton start = new IconButton(Assets.greenButtonNormal, Assets.greenButtonPressed, 160, 160, Assets.goonIcon);
        // Centred at (240, 400), so the button's corner is at (160, 320).
        start.setPosition(240 - start.getWidth() / 2, 400 - start.getHeight() / 2);
        start.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClose.run();
            }
        });
        addActor(start);
    }

    public void setOnOpen(Runnable r) {
        onOpen = r;
    }

    public void setOnClose(Runnable r) {
        onClose = r;
    }

    public void reset() {
        onOpen.run();
    }
}
