/*
 * Keeps one integer, showAttempts, in the preferences store named ads. recordShowAttempt reads it,
 * adds one and flushes at once, so the count outlasts the app. Both initial counts return that
 * same stored value, which is 0 when nothing has been recorded yet.
 */
package com.thegame.core.config.ad;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * Counts interstitial show attempts across launches, so the providers' interleaving goes on where it stopped.
 */
public class AdCounter {
    private static final String ATTEMPTS = "showAttempts";

    private static Preferences prefs() {
        return Gdx.app.getPreferences("ads");
    }

    public static void recordShowAttempt() {
        prefs().putInteger(ATTEMPTS, prefs().getInteger(ATTEMPTS, 0) + 1).flush();
    }

    public static int initialInterstitialCount() {
        return prefs().getInteger(ATTEMPTS, 0);
    }

    public static int initialRewardedVideoCount() {
        return prefs().getInteger(ATTEMPTS, 0);
    }
}
