/*
 * Small shared helpers for screen shape, the click sound and redraw requests.
 */
package com.game.assets;

import com.badlogic.gdx.Gdx;

public class GameUtil {
    /** Screens taller than 800:480 give the widgets their wide offsets. */
    public static boolean isWide() {
        // Compares height/width to 800/480 without division: 1080 x 2340 gives 2340 * 480 =
        // 1,123,200 > 1080 * 800 = 864,000, so wide; exactly 480 x 800 gives equal sides and is
        // not wide.
        return Gdx.graphics.getHeight() * 480 > Gdx.graphics.getWidth() * 800;
    }

    public static void playClick() {
        SoundAssets.playSound(SoundAssets.buttonSound);
    }

    /** Asks the host for a new frame. */
    public static void refresh() {
        Gdx.graphics.requestRendering();
    }
}
