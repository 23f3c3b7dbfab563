package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's scene2d action: a step of animation or logic run on an actor every act.

import com.badlogic.gdx.f.a.b_2;

public abstract class Action {
    private b_2 actor;

    // Returns true when the action is done.
    public abstract boolean act(float delta);

    public b_2 getActor() {
        return actor;
    }

    public void setActor(b_2 actor) {
        this.actor = actor;
    }

    public void restart() {
    }
}
