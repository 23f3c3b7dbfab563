/*
 * Sends a message to the libGDX application log under the tag Game.
 */
package com.thegame.core.log;

import com.badlogic.gdx.Gdx;

public class Log {
    public static void d(String message) {
        Gdx.app.log("Game", message);
    }
}
