package com.badlogic.gdx.utils;

// Stand-in for libGDX's timer: runs a task once on the Android main looper after a delay.

import android.os.Handler;
import android.os.Looper;

public class Timer {
    public static Task schedule(Task task, float delaySeconds) {
        task.post(Math.max(0L, (long) (delaySeconds * 1000f)));
        return task;
    }

    public abstract static class Task implements Runnable {
        private final Runnable fire = new Runnable() {
            @Override
            public void run() {
                scheduled = false;
                Task.this.run();
            }
        };
        private volatile boolean scheduled;
        private Handler handler;

        public boolean isScheduled() {
            return scheduled;
        }

        public synchronized void cancel() {
            if (handler != null) {
                handler.removeCallbacks(fire);
            }
            scheduled = false;
        }

        private synchronized void post(long delayMillis) {
            // Re-posting moves a pending task to the new delay; libGDX throws
            // IllegalArgumentException for a task scheduled twice.
            cancel();
            handler = new Handler(Looper.getMainLooper());
            scheduled = true;
            handler.postDelayed(fire, delayMillis);
        }
    }
}
