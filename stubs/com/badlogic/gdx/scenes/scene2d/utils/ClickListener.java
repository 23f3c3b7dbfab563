package com.badlogic.gdx.scenes.scene2d.utils;
// Stand-in for libGDX's ClickListener: the click listener with its real callback name.

import com.badlogic.gdx.f.a.c.c;
import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class ClickListener extends c {
    @Override
    public void b(f event, float x, float y) {
        clicked(event instanceof InputEvent ? (InputEvent) event : null, x, y);
    }

    public void clicked(InputEvent event, float x, float y) {
    }
}
