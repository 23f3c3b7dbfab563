package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's scene2d input event: which actor a touch hit, and whose listener hears it.

public class InputEvent {
    private Actor target, listenerActor;

    public Actor getTarget() { return target; }
    public Actor getListenerActor() { return listenerActor; }

    // Filled in by Stage.
    void setTarget(Actor target) {
        this.target = target;
    }

    void setListenerActor(Actor actor) {
        this.listenerActor = actor;
    }
}
