/*
 * Writes play analytics as plain log lines; each public method only fixes the kind word and passes
 * category and action through to one formatter.
 */
package com.game.assets;

import com.badlogic.gdx.Gdx;

/**
 * Analytics of play, written to the app log under the tag "Tracker".
 */
public class Tracker {
    public static void logEvent(String category, String action) {
        log("event", category, action);
    }

    /** A hint that found a match. */
    public static void logResult(String category, String action) {
        log("hint", category, action);
    }

    public static void logStart(String category, String action) {
        log("start", category, action);
    }

    public static void logBest(String category, String action) {
        log("best", category, action);
    }

    /**
     * Format is kind, the category in brackets, then the action: logStart("level", "5") writes
     * "start [level] 5".
     */
    private static void log(String kind, String category, String action) {
        Gdx.app.log("Tracker", kind + " [" + category + "] " + action);
    }
}
