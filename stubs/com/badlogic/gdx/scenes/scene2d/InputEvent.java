package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's scene2d input event: a touch event the stage hands to listeners.

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;

public class InputEvent extends f {
    // Filled in by Stage.
    void setTarget(b_2 target) {
        this.target = target;
    }

    void setListenerActor(b_2 actor) {
        this.listenerActor = actor;
    }
}
