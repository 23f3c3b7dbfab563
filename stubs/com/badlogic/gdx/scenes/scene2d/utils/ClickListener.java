/*
 * One pressed flag serves every pointer and button, with no tap square or tap count, unlike
 * libGDX.
 */
package com.badlogic.gdx.scenes.scene2d.utils;
// Stand-in for libGDX's click listener: a press released over its actor is a click.

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class ClickListener extends InputListener {
    private boolean pressed;

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        pressed = true;
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        boolean wasPressed = pressed;
        pressed = false;
        Actor actor = event == null ? null : event.getListenerActor();
        if (wasPressed && actor != null && actor.a(x, y, true) != null) clicked(event, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }

    public boolean isPressed() {
        return pressed;
    }
}
