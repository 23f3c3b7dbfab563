/*
 * Robolectric tests of the level select. They cover tile looks against the unlocked level, locked
 * pages with their coin cost, claim and shop, and paging by dots, arrows and back. Tests either
 * seed saved values before start or set SoundSettings fields and call showLevels() to redraw.
 * Pages hold 20 levels, and the page count is pageUnlocks plus 2, as the tests' own numbers show.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.game.assets.Game;
import com.game.assets.LevelSelectScreen;
import com.game.assets.MenuScreen;
import com.game.assets.data.SoundSettings;
import com.thegame.sdk.billing.BillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    private final GameHarness h = new GameHarness();

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
    }

    /** Starts with these saved values and taps the menu's levels tab. */
    private void openLevels(long unlockedLevel, long coins, long pageUnlocks) {
        // commit() writes the values before start(), so the game reads them at launch.
        prefs().edit().putLong("unlockedLevel", unlockedLevel).putLong("coins", coins).putLong("pageUnlocks", pageUnlocks).commit();
        h.start();
        h.tap(390, 370);
        h.frames(0.5f);
    }

    /** 0 locked, 1 cleared, 2 current: the top look that shows on the tile of this level. */
    private int look(long level) {
        // The tile is the number label's grandparent, and its first three children are the looks.
        // The highest visible index wins, so if children 0 and 2 both show the result is 2; with
        // none visible it is 0.
        Group tile = h.label("" + level).getParent().getParent();
        int top = 0;
        for (int i = 0; i < 3; i++) {
            top = tile.getChildren().get(i).isVisible() ? i : top;
        }
        return top;
    }

    /** Page label and first tile of the page that shows. */
    private void assertPage(int page) {
        assertTrue(h.texts().contains("Page " + page));
        // Page p runs from level (p − 1) × 20 + 1 to p × 20, so page 2 holds 21 to 40.
        assertTrue(h.texts().contains("" + ((page - 1) * 20 + 1)) && h.texts().contains("" + page * 20));
    }

    @Test
    public void levelsTabShowsPageOneAndOpensLevelOne() {
        openLevels(1, 0, 0);
        assertEquals(LevelSelectScreen.class, h.screen().getClass());
        assertPage(1);
        h.tap(90, 580);
        h.frames(0.3f);
        Game game = (Game) h.screen();
        assertEquals(Game.Mode.level, game.getMode());
        assertEquals(1, game.getLevel());
    }

    @Test
    public void tileLooksFollowUnlockedLevelAndLockedTilesOpenNothing() {
        openLevels(5, 0, 0);
        assertEquals(1, look(4));
        assertEquals(2, look(5));
        assertEquals(0, look(6));
        h.tap(190, 490); // level 6
        assertEquals(LevelSelectScreen.class, h.screen().getClass());
        // past every unlocked level: the locked page shows, its first level forced locked
        SoundSettings.unlockedLevel = 21;
        h.game().showLevels();
        h.frames(0.3f);
        // Level 21 is the first of page 2, so that page shows.
        assertPage(2);
        assertEquals(0, look(21));
        // (90, 580) is level 21's tile, and it opens nothing.
        h.tap(90, 580);
        assertEquals(LevelSelectScreen.class, h.screen().getClass());
        h.tap(90, 405); // previous
        h.frames(0.5f);
        assertEquals(1, look(20));
        h.tap(390, 220); // level 20, cleared
        h.frames(0.3f);
        assertEquals(20, ((Game) h.screen()).getLevel());
    }

    @Test
    public void lockedPageCostClaimAndShop() {
        openLevels(21, 7, 0);
        // Seven coins against a cost of 5: the claim leaves 2, counts one page unlock, saves both
        // and makes 21 the current level.
        assertTrue(h.texts().contains(" x 5"));
        h.tap(240, 225); // claim
        assertEquals(2, SoundSettings.coins);
        assertEquals(1, prefs().getLong("pageUnlocks", 0));
        assertEquals(2, prefs().getLong("coins", 0));
        assertEquals(2, look(21));
        // short of coins: the shop button takes the claim's place and asks the shop
        SoundSettings.unlockedLevel = 41;
        h.game().showLevels();
        h.frames(0.3f);
        assertPage(3);
        // With the purchase set as paid, the shop adds 10 coins (2 to 12) but unlocks no page.
        BillingService.setPaid(true);
        h.tap(240, 225);
        h.frames(0.3f);
        assertEquals(12, SoundSettings.coins);
        assertEquals(1, SoundSettings.pageUnlocks);
        BillingService.setPaid(false);
        h.tap(240, 225); // the coins now cover the cost: claim, not the shop again
        // Claiming again leaves 12 − 5 = 7 coins and a second unlock.
        assertEquals(7, SoundSettings.coins);
        assertEquals(2, SoundSettings.pageUnlocks);
        // 5 up to page count 9, 10 from page count 10
        SoundSettings.pageUnlocks = 7;
        SoundSettings.unlockedLevel = 161;
        h.game().showLevels();
        h.frames(0.3f);
        assertTrue(h.texts().contains(" x 5"));
        SoundSettings.pageUnlocks = 8;
        SoundSettings.unlockedLevel = 181;
        h.game().showLevels();
        h.frames(0.3f);
        assertPage(10);
        assertTrue(h.texts().contains(" x 10"));
    }

    @Test
    public void pageRunsDotsAndBack() {
        openLevels(1, 0, 8); // page count 10
        // Five dots at x 160, 200, 240, 280 and 320 jump to pages 1, 3, 5, 8 and 10 of the ten.
        // They are tapped out of order so every tap changes the page.
        int[] dotPages = {1, 3, 5, 8, 10};
        for (int dot : new int[]{1, 3, 4, 2, 0}) {
            h.tap(160 + 40 * dot, 190);
            assertPage(dotPages[dot]);
        }
        h.tap(240, 190); // page 5
        // Next from page 5 gives page 6 and moves the selector centre from 240 to 280, within 1
        // px; previous moves it back.
        h.tap(450, 405); // next
        h.frames(0.5f);
        assertPage(6);
        assertEquals(280, selectorX(), 1);
        h.tap(90, 405); // previous
        h.frames(0.5f);
        assertPage(5);
        assertEquals(240, selectorX(), 1);
        // (65, 55) is the on-screen back, and the back key below does the same.
        h.tap(65, 55);
        h.frames(0.2f);
        assertEquals(MenuScreen.class, h.screen().getClass());
        h.tap(390, 370);
        h.back();
        h.frames(0.2f);
        assertEquals(MenuScreen.class, h.screen().getClass());
    }

    /** Centre of the selected dot. */
    private float selectorX() {
        // The hit at (160, 190) lands on the first dot, whose parent is the bar; child 5 of the
        // bar is taken as the selector.
        Group bar = h.stage().hit(160, 190, true).getParent();
        Actor selector = bar.getChildren().get(5);
        return selector.getX() + selector.getWidth() / 2;
    }
}
