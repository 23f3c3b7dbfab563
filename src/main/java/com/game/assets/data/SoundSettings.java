/*
 * Holds the player's settings and progress as static fields shared by every screen, backed by the
 * "settings" preferences. load() must run before the fields are read, or they keep their defaults.
 * Saving is split: save() writes sound, unlocked level, coins and page unlocks, while lives and
 * the two bests each have their own save method.
 */
package com.game.assets.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * The player's settings and progress, kept in the "settings" preferences.
 */
public class SoundSettings {
    /**
     * Defaults here match the defaults load() passes, so a fresh install reads the same values
     * either way.
     */
    public static boolean enabled = true;
    public static long unlockedLevel = 1;
    public static long coins = 0;
    public static long pageUnlocks = 0;
    public static long lives = 3;
    public static long bestRound = 0;
    public static long bestLevel = 0;

    private static Preferences prefs() {
        return Gdx.app.getPreferences("settings");
    }

    public static void load() {
        Preferences prefs = prefs();
        enabled = prefs.getBoolean("enabled", true);
        unlockedLevel = prefs.getLong("unlockedLevel", 1);
        coins = prefs.getLong("coins", 0);
        pageUnlocks = prefs.getLong("pageUnlocks", 0);
        lives = prefs.getLong("lives", 3);
        bestRound = prefs.getLong("bestRound", 0);
        bestLevel = prefs.getLong("bestLevel", 0);
    }

    /**
     * Writes four fields in one flush; lives and the bests are untouched here.
     */
    public static void save() {
        prefs().putBoolean("enabled", enabled).putLong("unlockedLevel", unlockedLevel).putLong("coins", coins)
                .putLong("pageUnlocks", pageUnlocks).flush();
    }

    public static void saveLives() {
        prefs().putLong("lives", lives).flush();
    }

    public static void saveBestRound() {
        prefs().putLong("bestRound", bestRound).flush();
    }

    public static void saveBestLevel() {
        prefs().putLong("bestLevel", bestLevel).flush();
    }

    /** The last level of the unlocked pages (20 levels a page). */
    public static long lastLevel() {
        // pageUnlocks 0 gives 20, 1 gives 40, 2 gives 60.
        return (pageUnlocks + 1) * 20;
    }
}
