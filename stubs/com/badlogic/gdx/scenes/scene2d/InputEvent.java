package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's scene2d input event: a touch event the stage hands to listeners.

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.f.a.f;

public class InputEvent extends f {
    public enum Type { touchDown, touchUp, touchDragged }

    private Type type;

    public Type getType() {
        return type;
    }

    // Filled in by Stage.
    void setup(Type type, float stageX, float stageY, int pointer, b_2 target) {
        this.type = type;
        this.stageX = stageX;
        this.stageY = stageY;
        this.pointer = pointer;
        this.target = target;
    }

    void setListenerActor(b_2 actor) {
        this.listenerActor = actor;
    }
}
