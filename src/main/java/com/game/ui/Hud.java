/*
 * Keeps one flag, bannerShown, and passes it to the ad manager's banner each time loadAd, close or
 * refresh is called. loadAd and close set the flag and then run the given runnable straight away
 * in the same call. runAfter hands its runnable to the interstitial's onClosed callback, so the
 * caller's next step waits until that report; the other callbacks do nothing.
 */
package com.game.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.the.ad.AdCallback;
import com.badlogic.gdx.the.ad.AdManager;

/**
 * The screen's ad HUD. It draws nothing: it shows or hides the banner and puts an interstitial
 * before a screen change.
 */
public class Hud extends Actor {
    private boolean bannerShown;

    /** Applies the banner's visibility again (after a resize). */
    public void refresh() {
        AdManager.INSTANCE.banner.setBannerVisible2(bannerShown);
    }

    public void loadAd(Runnable r) {
        bannerShown = true;
        refresh();
        r.run();
    }

    public void close(Runnable r) {
        bannerShown = false;
        refresh();
        r.run();
    }

    /** Asks for an interstitial and runs r when it closes (AdManager reports onClosed at once when none shows). */
    public void runAfter(final Runnable r) {
        AdManager.INSTANCE.interstitial.show(new AdCallback() {
            @Override
            public void onClosed() {
                // The only place where runAfter's runnable runs.
                r.run();
            }

            // Only the close goes on; the other reports need nothing here.
            @Override
            public void onReady() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onError() {
            }
        });
    }
}
