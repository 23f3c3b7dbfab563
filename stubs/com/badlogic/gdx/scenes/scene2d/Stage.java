package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's scene2d stage: the root group plus touch routing from screen to listeners; draws no pixel.

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Stage implements InputProcessor {
    private final float worldWidth, worldHeight;
    private final Group root = new Group();
    private final Batch batch = new Batch() {
    };
    // Per pointer: the listeners that accepted touchDown, with their actors and the hit actor.
    private final Map<Integer, List<Focus>> focus = new HashMap<>();

    private static final class Focus {
        final InputListener listener;
        final Actor actor, target;

        Focus(InputListener listener, Actor actor, Actor target) {
            this.listener = listener;
            this.actor = actor;
            this.target = target;
        }
    }

    public Stage(float worldWidth, float worldHeight) {
        this.worldWidth = worldWidth;
        this.worldHeight = worldHeight;
        root.setRootStage(this);
    }

    public void a(Actor actor) {
        root.b(actor);
    }

    public void addActor(Actor actor) {
        a(actor);
    }

    public Group getRoot() {
        return root;
    }

    public float getWidth() {
        return worldWidth;
    }

    public float getHeight() {
        return worldHeight;
    }

    public void act(float delta) {
        root.a(delta);
    }

    public void draw() {
        root.draw(batch, 1);
    }

    // Stage listeners sit on the root, so they hear every touch after the hit actor's own.
    public boolean addListener(InputListener listener) {
        return root.b(listener);
    }

    public Actor hit(float stageX, float stageY, boolean touchable) {
        float[] local = root.stageToLocal(stageX, stageY);
        return root.a(local[0], local[1], touchable);
    }

    private float[] screenToStage(int screenX, int screenY) {
        // Stretches the screen over the whole world with y flipped, while libGDX unprojects
        // through the stage's Viewport, which may keep the aspect ratio and add bars.
        float screenWidth = Gdx.graphics.getWidth(), screenHeight = Gdx.graphics.getHeight();
        return new float[] {screenX * worldWidth / screenWidth, (screenHeight - screenY) * worldHeight / screenHeight};
    }

    @Override
    public boolean keyDown(int keycode) {
        // Keys always go unhandled here, while libGDX's stage passes them to its keyboard focus
        // actor.
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float[] stage = screenToStage(screenX, screenY);
        Actor target = hit(stage[0], stage[1], true);
        if (target == null) target = root;
        List<Actor> chain = new ArrayList<>();
        for (Actor actor = target; actor != null; actor = actor.getParent()) chain.add(actor);
        InputEvent event = new InputEvent();
        event.setTarget(target);
        List<Focus> accepted = new ArrayList<>();
        // Listeners hear only the bubble from target up to root, and none can stop it, while
        // libGDX also runs capture listeners root-first and honours event.stop().
        for (Actor actor : chain) {
            for (InputListener listener : new ArrayList<>(actor.getListeners())) {
                event.setListenerActor(actor);
                float[] local = actor.stageToLocal(stage[0], stage[1]);
                if (listener.touchDown(event, local[0], local[1], pointer, button)) {
                    accepted.add(new Focus(listener, actor, target));
                }
            }
        }
        if (accepted.isEmpty()) focus.remove(pointer);
        else focus.put(pointer, accepted);
        return !accepted.isEmpty();
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return dispatchFocus(false, focus.get(pointer), screenX, screenY, pointer, 0);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Focus is keyed by pointer alone, so an up from any button ends it, while libGDX also
        // matches the button that went down.
        return dispatchFocus(true, focus.remove(pointer), screenX, screenY, pointer, button);
    }

    private boolean dispatchFocus(boolean up, List<Focus> targets, int screenX, int screenY, int pointer, int button) {
        if (targets == null) return false;
        float[] stage = screenToStage(screenX, screenY);
        InputEvent event = new InputEvent();
        for (Focus entry : new ArrayList<>(targets)) {
            event.setTarget(entry.target);
            event.setListenerActor(entry.actor);
            float[] local = entry.actor.stageToLocal(stage[0], stage[1]);
            if (up) entry.listener.touchUp(event, local[0], local[1], pointer, button);
            else entry.listener.touchDragged(event, local[0], local[1], pointer);
        }
        return true;
    }
}
