package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's Actor: the actor under its real name; everything lives in b_2.

import com.badlogic.gdx.f.a.b_2;

public class Actor extends b_2 {
    public Actor() {
    }
}
