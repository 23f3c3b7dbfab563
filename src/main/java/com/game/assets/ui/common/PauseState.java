/*
 * Provides the pause overlay: a full-stage dim image and a centred go-on button, hidden from
 * construction. show() activates it, the button's tap deactivates it, and isPaused reports the
 * active flag, which Game reads to swallow the back key while paused.
 */
package com.game.assets.ui.common;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.assets.Assets;
import com.game.engine.BaseWidget;
import com.game.ui.IconButton;

/**
 * The paused overlay: a dim layer over the whole screen and a go-on button. Hidden (inactive) until show();
 * a tap on go-on hides it again.
 */
public class PauseState extends BaseWidget {
    public PauseState() {
        Image dim = new Image(Assets.overlay3);
        dim.setSize(480, 800);
        addActor(dim);
        IconButton goOn = new IconButton(Assets.greenButtonNormal, Assets.greenButtonPressed, 120, 120, Assets.goonIcon);
        // Centred on (240, 400), the stage's middle.
        goOn.setPosition(240 - goOn.getWidth() / 2, 400 - goOn.getHeight() / 2);
        goOn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                setActive(false);
            }
        });
        addActor(goOn);
        // Starts inactive, so the screen opens unpaused.
        setActive(false);
    }

    public void show() {
        setActive(true);
    }

    public boolean isPaused() {
        return isActive();
    }
}
