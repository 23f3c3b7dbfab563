package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's scene2d group: an actor holding child actors; acts, hits and walks them.

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.g;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    private final List<b_2> children = new ArrayList<>();
    private boolean transform = true;

    public Group() {
    }

    public void b(b_2 actor) {
        if (actor.getParent() != null) actor.getParent().removeActor(actor);
        children.add(actor);
        adoptChild(actor);
    }

    public void addActor(b_2 actor) {
        b(actor);
    }

    public boolean removeActor(b_2 actor) {
        if (!children.remove(actor)) return false;
        releaseChild(actor);
        return true;
    }

    public void clearChildren() {
        for (b_2 child : new ArrayList<>(children)) releaseChild(child);
        children.clear();
    }

    public List<b_2> getChildren() {
        return children;
    }

    public void c(boolean transform) {
        this.transform = transform;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        for (b_2 child : new ArrayList<>(children)) {
            if (child.getParent() == this) child.a(delta);
        }
    }

    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (touchable && getTouchable() == Touchable.disabled) return null;
        if (!s()) return null;
        for (int n = children.size() - 1; n >= 0; n--) {
            b_2 child = children.get(n);
            if (!child.s()) continue;
            float childX = (x - child.q() - child.getOriginX()) / child.getScaleX() + child.getOriginX();
            float childY = (y - child.r() - child.getOriginY()) / child.getScaleY() + child.getOriginY();
            b_2 hit = child.a(childX, childY, touchable);
            if (hit != null) return hit;
        }
        if (getTouchable() == Touchable.childrenOnly || p() <= 0 || g() <= 0) return null;
        return super.a(x, y, touchable);
    }

    @Override
    public void draw(g batch, float parentAlpha) {
        for (b_2 child : new ArrayList<>(children)) {
            if (child.s()) child.draw(batch, parentAlpha * getColor().a);
        }
    }

    // Used by Stage for its root.
    void setRootStage(Stage stage) {
        joinStage(stage);
    }
}
