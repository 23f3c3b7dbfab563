package com.badlogic.gdx;

// Stand-in for libGDX's input processor: receives key and touch events in screen pixels, y down.
public interface InputProcessor {
    boolean keyDown(int keycode);

    boolean touchDown(int screenX, int screenY, int pointer, int button);

    boolean touchDragged(int screenX, int screenY, int pointer);

    boolean touchUp(int screenX, int screenY, int pointer, int button);
}
