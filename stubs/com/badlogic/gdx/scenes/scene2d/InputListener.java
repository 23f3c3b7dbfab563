package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's scene2d input listener: touch callbacks in the listener actor's coordinates.

public class InputListener {
    // Returning true asks for this pointer's drag and up events.
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return false;
    }

    public void touchDragged(InputEvent event, float x, float y, int pointer) {
    }

    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
    }
}
