package com.badlogic.gdx.backends.android;

// Stand-in for libGDX's Android backend: drives the listener from main-looper frames and feeds it touch and back-key input.

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import java.util.ArrayList;
import java.util.List;

public class AndroidApplication extends Activity implements Application {
    private static final long FRAME_MILLIS = 16;
    private static final int TOUCH_DOWN = 0, TOUCH_DRAGGED = 1, TOUCH_UP = 2, KEY_DOWN = 3;

    private final List<Runnable> runnables = new ArrayList<>();
    private final List<int[]> events = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (running) {
                // Frames run on the main looper every 16 ms, so rendering and input share the UI
                // thread instead of libGDX's separate GL render thread.
                handler.postDelayed(this, FRAME_MILLIS);
                renderFrame();
            }
        }
    };
    private ApplicationListener listener;
    private View view;
    private boolean running;
    private boolean resumedBefore;
    private long lastFrameTime;
    private float deltaTime;

    public void initialize(ApplicationListener listener) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.files = new Files();
        Gdx.input = new Input();
        Gdx.graphics = new Graphics() {
            @Override
            public int getWidth() {
                return view != null && view.getWidth() > 0 ? view.getWidth() : displayMetrics().widthPixels;
            }

            @Override
            public int getHeight() {
                return view != null && view.getHeight() > 0 ? view.getHeight() : displayMetrics().heightPixels;
            }

            @Override
            public float getDeltaTime() {
                return deltaTime;
            }
        };
        view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                queueTouch(event);
                return true;
            }
        };
        setContentView(view);
        // create and resize run at once on the caller's thread, whereas libGDX calls create later
        // on its GL thread once the surface exists.
        listener.create();
        listener.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener == null) {
            return;
        }
        if (resumedBefore) {
            listener.resume();
        }
        resumedBefore = true;
        startFrames();
    }

    @Override
    protected void onPause() {
        if (listener != null) {
            listener.pause();
        }
        stopFrames();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopFrames();
        if (listener != null) {
            listener.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is always caught and queued for the game, and the activity never finishes on it.
        // libGDX instead leaves back to the system unless the app asks to catch it.
        queueEvent(KEY_DOWN, 0, 0, 0, Input.Keys.BACK);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            queueEvent(KEY_DOWN, 0, 0, 0, Input.Keys.BACK);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public Preferences getPreferences(String name) {
        return new SharedPrefs(getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    private DisplayMetrics displayMetrics() {
        return getResources().getDisplayMetrics();
    }

    private void startFrames() {
        running = true;
        lastFrameTime = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    private void stopFrames() {
        running = false;
        handler.removeCallbacks(frame);
    }

    private void renderFrame() {
        long now = SystemClock.uptimeMillis();
        deltaTime = Math.min((now - lastFrameTime) / 1000f, 0.1f);
        lastFrameTime = now;
        List<Runnable> toRun;
        synchronized (runnables) {
            toRun = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        List<int[]> toFeed;
        synchronized (events) {
            toFeed = new ArrayList<>(events);
            events.clear();
        }
        InputProcessor processor = Gdx.input == null ? null : Gdx.input.getInputProcessor();
        for (int[] e : toFeed) {
            if (processor == null) {
                break;
            }
            switch (e[0]) {
                case TOUCH_DOWN:
                    processor.touchDown(e[1], e[2], e[3], 0);
                    break;
                case TOUCH_DRAGGED:
                    processor.touchDragged(e[1], e[2], e[3]);
                    break;
                case TOUCH_UP:
                    processor.touchUp(e[1], e[2], e[3], 0);
                    break;
                default:
                    processor.keyDown(e[4]);
                    break;
            }
            processor = Gdx.input.getInputProcessor();
        }
        listener.render();
    }

    private void queueTouch(MotionEvent event) {
        int action = event.getActionMasked();
        int index = event.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                queuePointer(TOUCH_DOWN, event, index);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int n = 0; n < event.getPointerCount(); n++) {
                    queuePointer(TOUCH_DRAGGED, event, n);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                queuePointer(TOUCH_UP, event, index);
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int n = 0; n < event.getPointerCount(); n++) {
                    queuePointer(TOUCH_UP, event, n);
                }
                break;
            default:
                break;
        }
    }

    private void queuePointer(int type, MotionEvent event, int index) {
        queueEvent(type, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index), 0);
    }

    private void queueEvent(int type, int x, int y, int pointer, int keycode) {
        synchronized (events) {
            events.add(new int[] {type, x, y, pointer, keycode});
        }
    }

    private static final class SharedPrefs implements Preferences {
        private final SharedPreferences prefs;
        private SharedPreferences.Editor editor;

        SharedPrefs(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public long getLong(String key, long defValue) {
            return prefs.getLong(key, defValue);
        }

        @Override
        public Preferences putLong(String key, long value) {
            edit().putLong(key, value);
            return this;
        }

        @Override
        public int getInteger(String key, int defValue) {
            return prefs.getInt(key, defValue);
        }

        @Override
        public Preferences putInteger(String key, int value) {
            edit().putInt(key, value);
            return this;
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return prefs.getBoolean(key, defValue);
        }

        @Override
        public Preferences putBoolean(String key, boolean value) {
            edit().putBoolean(key, value);
            return this;
        }

        @Override
        public synchronized void flush() {
            if (editor != null) {
                editor.apply();
                editor = null;
            }
        }

        private synchronized SharedPreferences.Editor edit() {
            if (editor == null) {
                editor = prefs.edit();
            }
            return editor;
        }
    }
}
