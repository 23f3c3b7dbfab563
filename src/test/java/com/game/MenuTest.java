/*
 * Robolectric test of the menu tabs. Taps at (90, 370), (240, 370) and (390, 370) open quick play,
 * daily play and the level select.
 */
package com.game;

import static org.junit.Assert.assertEquals;

import com.game.assets.Game;
import com.game.assets.LevelSelectScreen;
import com.game.assets.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /** The menu's three tabs start quick play, daily play and the level select; back returns to the menu. */
    @Test
    public void tabsStartQuickDailyAndLevels() {
        GameHarness h = new GameHarness().start();
        h.tap(90, 370);
        assertEquals(Game.Mode.quick, ((Game) h.screen()).getMode());
        // Quick play takes two backs to reach the menu, while daily and levels take one.
        h.back();
        h.back();
        assertEquals(MenuScreen.class, h.screen().getClass());

        h.tap(240, 370);
        assertEquals(Game.Mode.daily, ((Game) h.screen()).getMode());
        h.back();
        assertEquals(MenuScreen.class, h.screen().getClass());

        h.tap(390, 370);
        assertEquals(LevelSelectScreen.class, h.screen().getClass());
        h.back();
        assertEquals(MenuScreen.class, h.screen().getClass());
    }
}
