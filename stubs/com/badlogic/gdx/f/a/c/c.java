package com.badlogic.gdx.f.a.c;
// Stand-in for libGDX's click listener (ProGuard name): a press released over its actor is a click.

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class c extends InputListener {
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
        b_2 actor = event == null ? null : event.getListenerActor();
        if (wasPressed && actor != null && actor.a(x, y, true) != null) b(event, x, y);
    }

    // Clicked.
    public void b(f event, float x, float y) {
    }

    public boolean isPressed() {
        return pressed;
    }
}
