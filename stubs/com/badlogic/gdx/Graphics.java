package com.badlogic.gdx;

// Stand-in for libGDX's graphics module: screen size and frame time; the backend overrides the getters.
public class Graphics {
    /**
     * Zero here unless overridden; libGDX reports real sizes.
     */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    public float getDeltaTime() {
        return 0f;
    }

    public void requestRendering() {
        // The host renders continuously, so nothing to ask for.
    }
}
