package com.badlogic.gdx;

// Stand-in for libGDX's application listener: the lifecycle callbacks the host drives.
public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
