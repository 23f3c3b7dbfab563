/*
 * Test driver that boots AndroidLauncher under Robolectric and plays the game as a player would.
 * start() must run first, because every other method goes through controller or through the libGDX
 * globals the launch sets. Time passes only through frames(), which idles the paused main looper.
 * tap, drag and back are built from touch() plus short frames, and shown() walks the stage tree
 * for the text and label lookups the tests assert on.
 */
package com.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.assets.AndroidLauncher;
import com.game.assets.GameMain;
import com.game.core.screen.StageScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts the game in its Android host and drives it with frames, touches and keys, as a player would. */
public class GameHarness {
    /**
     * Null until start(); it holds the running activity for views, key events and lifecycle calls.
     */
    public ActivityController<AndroidLauncher> controller;

    public GameHarness start() {
        // setup() takes the activity through create, start and resume, and then 0.2 s of frames
        // run before any test step.
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        frames(0.2f);
        return this;
    }

    public void frames(float seconds) {
        // Runs the main-looper tasks due within the given simulated time, so game time advances
        // without real waiting. The millis are truncated, e.g. 0.0165 s becomes 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public GameMain game() {
        return (GameMain) Gdx.app.getApplicationListener();
    }

    public StageScreen screen() {
        return (StageScreen) game().getScreen();
    }

    public Stage stage() {
        return screen().getStage();
    }

    /** Touches the screen at a point of the 480 x 800 stage and lets go. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(0.05f);
        touch(MotionEvent.ACTION_UP, x, y);
        // The 0.05 s hold and the 0.1 s after the release give the screen frames to react to each
        // event.
        frames(0.1f);
    }

    /** Taps the middle of an actor. */
    public void tap(Actor actor) {
        float[] xy = actor.localToStage(actor.getWidth() / 2, actor.getHeight() / 2);
        tap(xy[0], xy[1]);
    }

    /** Drags from one stage point to another. */
    public void drag(float x1, float y1, float x2, float y2) {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        frames(0.05f);
        // Four equal steps, then the release at the end. From (0, 0) to (100, 200) the moves go
        // through (25, 50), (50, 100), (75, 150) and (100, 200).
        for (int i = 1; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
            frames(0.03f);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        frames(0.1f);
    }

    public void touch(int action, float x, float y) {
        // Stage coordinates (480 × 800, y up) become view pixels with y down. On a 960 × 1600
        // view, stage point (240, 600) maps to (480, 400).
        float sx = x * Gdx.graphics.getWidth() / 480f;
        float sy = Gdx.graphics.getHeight() - y * Gdx.graphics.getHeight() / 800f;
        long now = SystemClock.uptimeMillis();
        // the content view, under the window's title bar: its coordinates are the game view's
        controller.get().findViewById(android.R.id.content).dispatchTouchEvent(MotionEvent.obtain(now, now, action, sx, sy, 0));
    }

    public void back() {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(0.1f);
    }

    /** Every actor on the stage that shows, parents first. */
    public List<Actor> shown() {
        List<Actor> out = new ArrayList<Actor>();
        collect(stage().getRoot(), out);
        return out;
    }

    private void collect(Actor actor, List<Actor> out) {
        // An invisible actor or an inactive BaseWidget hides its whole subtree, so none of its
        // children are collected.
        if (!actor.isVisible() || (actor instanceof com.game.engine.BaseWidget && !((com.game.engine.BaseWidget) actor).isActive())) {
            return;
        }
        out.add(actor);
        if (actor instanceof Group) {
            // Children are walked on a copy of the list.
            for (Actor child : new ArrayList<Actor>(((Group) actor).getChildren())) {
                collect(child, out);
            }
        }
    }

    /** The texts of the labels that show. */
    public List<String> texts() {
        List<String> out = new ArrayList<String>();
        for (Actor actor : shown()) {
            if (actor instanceof Label) {
                out.add(((Label) actor).getText().toString());
            }
        }
        return out;
    }

    /** The shown label with this text (first match), for tapping it. */
    public Label label(String text) {
        for (Actor actor : shown()) {
            if (actor instanceof Label && ((Label) actor).getText().toString().equals(text)) {
                return (Label) actor;
            }
        }
        // Null when no shown label matches, and callers dereference the result directly.
        return null;
    }
}
