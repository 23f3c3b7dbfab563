package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's scene2d action: a step of animation or logic run on an actor every act.


public abstract class Action {
    private Actor actor;

    // Returns true when the action is done.
    public abstract boolean act(float delta);

    public Actor getActor() {
        return actor;
    }

    public void setActor(Actor actor) {
        this.actor = actor;
    }

    public void restart() {
    }
}
