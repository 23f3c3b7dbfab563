/*
 * Seeds 3 coins in the settings file, opens the shop from the levels tab and taps the button at
 * (400, 60) twice. The unpaid tap leaves the coins at 3, and the paid one adds 10 in both
 * SoundSettings and the file.
 */
package com.game;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.game.assets.data.SoundSettings;
import com.thegame.sdk.billing.BillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    @Test
    public void shopButtonBuysCoinsOnlyWhenPaid() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
        // commit writes synchronously, so the value is in place before the game starts and reads
        // it.
        prefs.edit().putLong("coins", 3).commit();
        GameHarness h = new GameHarness().start();
        h.tap(390, 370); // levels tab
        h.tap(400, 60); // shop
        h.frames(0.2f);
        assertEquals(3, SoundSettings.coins);
        BillingService.setPaid(true);
        h.tap(400, 60);
        h.frames(0.2f);
        BillingService.setPaid(false);
        assertEquals(13, SoundSettings.coins);
        assertEquals(13, prefs.getLong("coins", 0));
    }
}
