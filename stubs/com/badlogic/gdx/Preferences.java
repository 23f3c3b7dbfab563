/*
 * Only long, integer and boolean values, unlike libGDX's.
 */
package com.badlogic.gdx;

// Stand-in for libGDX's preferences: a small typed key-value store.
public interface Preferences {
    long getLong(String key, long defValue);

    Preferences putLong(String key, long value);

    int getInteger(String key, int defValue);

    Preferences putInteger(String key, int value);

    boolean getBoolean(String key, boolean defValue);

    Preferences putBoolean(String key, boolean value);

    void flush();
}
