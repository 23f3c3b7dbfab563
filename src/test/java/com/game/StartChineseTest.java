/*
 * Under Robolectric's zh qualifier the game still starts on the menu, but takes its puzzle atlas
 * from texture/zh, loads a title image, which StartTest shows is null in English, and finds the
 * guoguan skeleton's animation.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.game.assets.Assets;
import com.game.assets.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class StartChineseTest {
    @Test
    public void chineseDeviceLoadsTheChineseArt() {
        GameHarness h = new GameHarness().start();
        assertEquals(MenuScreen.class, h.game().getScreen().getClass());
        assertEquals("texture/zh/puzzle.pack", Assets.puzzlePackPath);
        assertNotNull(Assets.titleImage);
        assertNotNull(Assets.guoguanSkeleton.findAnimation("animation"));
    }
}
