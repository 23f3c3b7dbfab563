package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's scene2d Actor: the actor tree's node; draws no pixel.

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

public class Actor {
    private Group parent;
    private Stage stage;
    private float x, y, width, height, originX, originY, rotation, scaleX = 1, scaleY = 1;
    private final Color color = new Color(1, 1, 1, 1);
    private boolean visible = true;
    private Touchable touchable = Touchable.enabled;
    private final List<Action> actions = new ArrayList<>();
    private final List<InputListener> listeners = new ArrayList<>();

    // Position and size: the renamed forms hold the code, the real names delegate.
    public float q() { return x; }
    public float getX() { return q(); }
    public float r() { return y; }
    public float getY() { return r(); }
    public void i(float x) { this.x = x; }
    public void setX(float x) { i(x); }
    public void j(float y) { this.y = y; }
    public void setY(float y) { j(y); }
    public void b(float x, float y) { i(x); j(y); }
    public void setPosition(float x, float y) { b(x, y); }
    public float p() { return width; }
    public float getWidth() { return p(); }
    public float g() { return height; }
    public float getHeight() { return g(); }
    public void h(float width) { this.width = width; }
    public void setWidth(float width) { h(width); }
    public void c(float height) { this.height = height; }
    public void setHeight(float height) { c(height); }
    public void setSize(float width, float height) { h(width); c(height); }
    public void setBounds(float x, float y, float width, float height) { b(x, y); setSize(width, height); }

    public void a(float originX, float originY) { this.originX = originX; this.originY = originY; }
    public void setOrigin(float originX, float originY) { a(originX, originY); }
    public float getOriginX() { return originX; }
    public float getOriginY() { return originY; }
    public void d(float degrees) { rotation = degrees; }
    public void setRotation(float degrees) { d(degrees); }
    public float getRotation() { return rotation; }
    public void e(float scale) { setScale(scale, scale); }
    public void setScale(float scale) { e(scale); }
    public void setScale(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public void f(float scaleX) { this.scaleX = scaleX; }
    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }

    public Color getColor() { return color; }
    public void b(float r, float g, float b, float a) { color.set(r, g, b, a); }
    public void setColor(float r, float g, float b, float a) { b(r, g, b, a); }
    public void setColor(Color color) { this.color.set(color); }

    public void a(boolean visible) { this.visible = visible; }
    public void setVisible(boolean visible) { a(visible); }
    public boolean s() { return visible; }
    public boolean isVisible() { return s(); }
    public void a(Touchable touchable) { this.touchable = touchable; }
    public void setTouchable(Touchable touchable) { a(touchable); }
    public Touchable getTouchable() { return touchable; }

    // Actions: a finished action is removed; actions added or removed while acting are safe.
    public void a(Action action) {
        // A null action is ignored here, while libGDX's addAction calls setActor on it and so
        // throws.
        if (action == null) return;
        action.setActor(this);
        actions.add(action);
    }

    public void addAction(Action action) { a(action); }

    public void b() {
        for (Action action : new ArrayList<>(actions)) action.setActor(null);
        actions.clear();
    }

    public void clearActions() { b(); }

    public void a(float delta) {
        if (actions.isEmpty()) return;
        for (Action action : new ArrayList<>(actions)) {
            if (!actions.contains(action)) continue;
            if (action.act(delta) && actions.remove(action)) action.setActor(null);
        }
    }

    public void act(float delta) { a(delta); }

    public boolean b(InputListener listener) {
        // A null listener gives false here, while libGDX's addListener throws
        // IllegalArgumentException for null.
        if (listener == null || listeners.contains(listener)) return false;
        return listeners.add(listener);
    }

    public boolean addListener(InputListener listener) { return b(listener); }
    public List<InputListener> getListeners() { return listeners; }

    // Hit test in local coordinates.
    public Actor a(float x, float y, boolean touchable) {
        if (touchable && this.touchable != Touchable.enabled) return null;
        if (!s()) return null;
        return x >= 0 && x < p() && y >= 0 && y < g() ? this : null;
    }

    public Actor hit(float x, float y, boolean touchable) { return a(x, y, touchable); }

    public void draw(Batch batch, float parentAlpha) {
    }

    // Tree.
    public Group getParent() { return parent; }
    public Stage getStage() { return stage; }
    public boolean remove() { return parent != null && parent.removeActor(this); }

    public void toFront() {
        if (parent == null) return;
        List<Actor> siblings = parent.getChildren();
        siblings.remove(this);
        siblings.add(this);
    }

    // Scale is around the origin; rotation is ignored.
    public float[] localToStage(float x, float y) {
        float[] point = {x, y};
        for (Actor actor = this; actor != null; actor = actor.parent) {
            point[0] = (point[0] - actor.originX) * actor.scaleX + actor.originX + actor.x;
            point[1] = (point[1] - actor.originY) * actor.scaleY + actor.originY + actor.y;
        }
        return point;
    }

    public float[] stageToLocal(float x, float y) {
        float[] point = parent == null ? new float[] {x, y} : parent.stageToLocal(x, y);
        // Rotation is left out here, as in localToStage, while libGDX also undoes the actor's
        // rotation around its origin.
        point[0] = (point[0] - this.x - originX) / scaleX + originX;
        point[1] = (point[1] - this.y - originY) / scaleY + originY;
        return point;
    }

    // Called by Group on itself to link or unlink a child.
    protected final void adoptChild(Actor child) {
        child.parent = (Group) this;
        child.joinStage(stage);
    }

    protected final void releaseChild(Actor child) {
        child.parent = null;
        child.joinStage(null);
    }

    protected final void joinStage(Stage stage) {
        this.stage = stage;
        if (this instanceof Group) {
            for (Actor child : ((Group) this).getChildren()) child.joinStage(stage);
        }
    }
}
