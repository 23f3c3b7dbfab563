/*
 * Robolectric tests of the ad behaviour, driven through GameHarness taps and looper frames. The
 * first test follows the banner between the menu and the level select. It also checks that leaving
 * the level select shows an interstitial only once the interval has passed, and that the screen
 * change then waits for the ad to close. The second test calls AdManager.INSTANCE.interstitial
 * directly and uses reflection to force a failed load. Both share the one AdManager.INSTANCE, and
 * NAME_ASCENDING puts adFlow before rules.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.the.ad.AdCallback;
import com.badlogic.gdx.the.ad.AdManager;
import com.game.assets.LevelSelectScreen;
import com.game.assets.MenuScreen;
import com.thegame.core.config.ad.AdCounter;
import com.thegame.core.config.common.DebugConfig;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

/** The interval lives in AdManager.INSTANCE (one per JVM) and runs on the wall clock: the flow test runs first. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdsTest {
    /**
     * Records the show and close callbacks, so "show closed" means an ad appeared and was
     * dismissed, while "closed" alone means the caller was released without an ad.
     */
    static class Seen implements AdCallback {
        String s = "";
        public void onReady() {}
        public void onShow() { s += "show "; }
        public void onClicked() {}
        public void onClosed() { s += "closed"; }
        public void onReward() {}
        public void onError() {}
    }

    /**
     * Joins every message logged under the tag Game, one per line, so an assert can match two
     * consecutive messages as one substring.
     */
    static String log() {
        StringBuilder b = new StringBuilder();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("Game")) b.append(i.msg).append('\n');
        return b.toString();
    }

    /**
     * Reads a field declared on the object's own runtime class (inherited fields are not found) by
     * reflection, first writing set into it when set is non-null; so this helper can never set a
     * field to null.
     */
    static Object field(Object o, String name, Object set) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        if (set != null) f.set(o, set);
        return f.get(o);
    }

    @Test
    public void adFlowBannerOnLevelSelectInterstitialOnlyPastTheInterval() throws Exception {
        GameHarness h = new GameHarness().start();
        // The banner container is child 1 of the activity's content view, and it starts hidden on
        // the menu.
        ViewGroup banner = (ViewGroup) ((ViewGroup) h.controller.get().findViewById(android.R.id.content)).getChildAt(1);
        assertEquals(View.GONE, banner.getVisibility());
        h.tap(390, 370);
        assertTrue(h.screen() instanceof LevelSelectScreen);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // While shown it holds exactly one ad view; destroying the activity at the end empties it.
        assertEquals(1, banner.getChildCount());

        // within 20 s: no ad, the menu comes at once and hides the banner
        h.tap(65, 55);
        assertTrue(h.screen() instanceof MenuScreen);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, AdCounter.initialInterstitialCount());
        assertFalse(log().contains("interstitial listener - onAdShow"));

        h.tap(390, 370);
        // The interval runs on the wall clock, which frames() does not advance, so only a real
        // sleep gets past it.
        Thread.sleep(20000);
        // Down and up are sent by hand instead of tap(), whose 0.1 s of frames after the release
        // would run past the frame where the ad has closed but the screen has not changed yet.
        h.touch(MotionEvent.ACTION_DOWN, 65, 55);
        h.frames(0.05f);
        h.touch(MotionEvent.ACTION_UP, 65, 55);
        h.frames(0.016f); // the frame of the click: the ad shows and closes, the change waits for the close
        assertTrue(log().contains("interstitial listener - onAdShow\nVivo interstitial listener - onAdClosed"));
        assertEquals(1, AdCounter.initialInterstitialCount());
        // The close left the change pending, so the level select still shows until one more frame
        // runs.
        assertTrue(h.screen() instanceof LevelSelectScreen);
        h.frames(0.016f);
        assertTrue(h.screen() instanceof MenuScreen);

        // the close restarted the interval
        h.tap(390, 370);
        // Barely a second has passed since the close, so this back falls inside the new interval
        // and no ad shows.
        h.tap(65, 55);
        assertTrue(h.screen() instanceof MenuScreen);
        assertEquals(1, AdCounter.initialInterstitialCount());

        h.controller.pause().stop().destroy();
        assertEquals(0, banner.getChildCount());
    }

    /**
     * Each path (skip, not ready, load retry, debug start) is judged by which callbacks reach a
     * fresh Seen.
     */
    @Test
    public void rulesSkipNotReadyRetryOnceAndDebug() throws Exception {
        GameHarness h = new GameHarness().start();
        AdManager.InterstitialController ads = AdManager.INSTANCE.interstitial;
        Seen skip = new Seen();
        ads.showOrSkip(skip, true); // the skip path ignores the interval
        h.frames(0.05f);
        assertEquals("show closed", skip.s);
        assertEquals(1, AdCounter.initialInterstitialCount());

        // the Vivo SDK holds no ad and reports a failed load
        Object vivo = field(AdManager.INSTANCE, "delegate", null);
        IAdListener listener = (IAdListener) field(field(vivo, "vivoInterstitial", null), "listener", null);
        field(vivo, "bVivoInterstitialReady", false);
        listener.onAdFailed(new VivoAdError(-1, "no ad"));
        Seen notReady = new Seen();
        ads.showOrSkip(notReady, true);
        // Not ready means only onClosed arrives, so the caller goes on without an ad and the count
        // stays at 1.
        assertEquals("closed", notReady.s);
        assertEquals(1, AdCounter.initialInterstitialCount());

        // a second failure keeps the retry due 25 s after the first one
        h.frames(10);
        listener.onAdFailed(new VivoAdError(-1, "no ad"));
        h.frames(16);
        Seen retried = new Seen();
        ads.showOrSkip(retried, true);
        h.frames(0.05f);
        assertEquals("show closed", retried.s);

        // debug: no 20 s wait after the start
        DebugConfig.debug = true;
        try {
            // init() runs again so the changed flag takes effect; show() is the path that
            // otherwise waits 20 s after the start.
            AdManager.INSTANCE.init();
            Seen debug = new Seen();
            ads.show(debug);
            h.frames(0.05f);
            assertEquals("show closed", debug.s);
        } finally {
            // The flag is static, so finally resets it to keep it out of later tests in the same
            // JVM.
            DebugConfig.debug = false;
        }
    }
}
