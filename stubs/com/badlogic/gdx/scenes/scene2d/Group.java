package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
// Stand-in for libGDX's scene2d group: an actor holding child actors; acts, hits and walks them.


import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    private final List<Actor> children = new ArrayList<>();
    private boolean transform = true;

    public Group() {
    }

    public void b(Actor actor) {
        if (actor.getParent() != null) actor.getParent().removeActor(actor);
        children.add(actor);
        adoptChild(actor);
    }

    public void addActor(Actor actor) {
        b(actor);
    }

    public boolean removeActor(Actor actor) {
        if (!children.remove(actor)) return false;
        releaseChild(actor);
        return true;
    }

    public void clearChildren() {
        for (Actor child : new ArrayList<>(children)) releaseChild(child);
        children.clear();
    }

    public List<Actor> getChildren() {
        return children;
    }

    public void c(boolean transform) {
        this.transform = transform;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        for (Actor child : new ArrayList<>(children)) {
            if (child.getParent() == this) child.a(delta);
        }
    }

    @Override
    public Actor a(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled) return null;
        if (!s()) return null;
        for (int n = children.size() - 1; n >= 0; n--) {
            Actor child = children.get(n);
            if (!child.s()) continue;
            // The child transform leaves out rotation, while libGDX's parentToLocalCoordinates
            // also undoes the child's rotation around its origin.
            float childX = (x - child.q() - child.getOriginX()) / child.getScaleX() + child.getOriginX();
            float childY = (y - child.r() - child.getOriginY()) / child.getScaleY() + child.getOriginY();
            Actor hit = child.a(childX, childY, touchable);
            if (hit != null) return hit;
        }
        if (getTouchable() == Touchable.childrenOnly || p() <= 0 || g() <= 0) return null;
        return super.a(x, y, touchable);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (Actor child : new ArrayList<>(children)) {
            if (child.s()) child.draw(batch, parentAlpha * getColor().a);
        }
    }

    // Used by Stage for its root.
    void setRootStage(Stage stage) {
        joinStage(stage);
    }
}
