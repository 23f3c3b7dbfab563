/*
 * Holds a tap back for one animation's length. playAnimation runs onShown, clears the flag, and
 * schedules an action that sets waitingForTap after the named animation's duration read from the
 * SkeletonData. A listener on the whole stage then takes the first touch while the flag is set and
 * the overlay is visible, clears the flag and runs onTap. So each wait yields exactly one tap.
 * onShown and onTap must be set before use.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.SkeletonData;
import com.game.engine.BaseWidget;

/**
 * Plays the pass animation: runs onShown at once and, once the animation has played through,
 * takes one tap anywhere on the stage (while shown) and runs onTap.
 */
public class Overlay extends BaseWidget {

    private final SkeletonData data;
    private Runnable onShown, onTap;
    private boolean waitingForTap;

    public Overlay(Stage stage, SkeletonData data) {
        this.data = data;
        stage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning false leaves the touch to other listeners when no tap is awaited.
                if (!waitingForTap || !isVisible()) return false;
                waitingForTap = false;
                onTap.run();
                return true;
            }
        });
    }

    public void playAnimation(String name) {
        // Cancels a wait still pending from an earlier call, so only the latest animation's delay
        // counts.
        clearActions();
        waitingForTap = false;
        onShown.run();
        addAction(Actions.delay(data.findAnimation(name).getDuration(), Actions.run(new Runnable() {
            @Override
            public void run() {
                waitingForTap = true;
            }
        })));
    }

    public void setOnShown(Runnable r) {
        onShown = r;
    }

    public void setOnTap(Runnable r) {
        onTap = r;
    }
}
