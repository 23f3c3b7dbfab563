/*
 * Starts the game through the harness and checks that the launcher ends on the menu with every
 * asset loaded: tile regions, effect frame tables, backgrounds, skeletons, fonts, and the counts
 * of sounds and music in SoundAssets.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.game.assets.Assets;
import com.game.assets.MenuScreen;
import com.game.assets.SoundAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherLoadsEveryAssetAndShowsTheMenu() {
        GameHarness h = new GameHarness().start();
        assertEquals(MenuScreen.class, h.game().getScreen().getClass());
        assertNotNull(Assets.emptyTile.getRegion());
        assertEquals(54, Assets.blueTile.getRegion().getRegionWidth());
        assertEquals(17, Assets.effectFrames[6].length);
        assertNotNull(Assets.effectFrames[7][6]);
        assertEquals(480, Assets.backgroundImage.getRegionWidth());
        assertNotNull(Assets.boardBackground);
        assertNotNull(Assets.playTab1);
        assertEquals(1.0f, Assets.guoguanSkeleton.findAnimation("animation").getDuration(), 0.001f);
        assertNotNull(Assets.countdownSkeleton);
        assertNotNull(Assets.jiesuan2Skeleton);
        assertNotNull(Assets.blockSkeleton);
        // Passes only if the font's line height is positive and fontShadow is set; failing the
        // height test turns the argument into null.
        assertNotNull(Assets.fontRegular.getLineHeight() > 0 ? Assets.fontShadow : null);
        assertEquals(11, SoundAssets.sounds.size());
        assertEquals(1, SoundAssets.musics.size());
        // English art has no title image
        assertNull(Assets.titleImage);
    }
}
