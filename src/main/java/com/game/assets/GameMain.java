/*
 * Game entry point: create() loads settings, queues and blocks on every texture and sound, wires
 * the loaded assets, starts the ad manager and opens the menu. Screens call the show and start
 * methods to switch; each builds a new screen rather than reusing one. Lifecycle calls are passed
 * on to the ad manager after the base game handles them. The shop's purchase result updates the
 * saved coins and, if the level select is open, redraws it.
 */
package com.game.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.the.ad.AdManager;
import com.badlogic.gdx.the.exit.ExitManager;
import com.game.assets.data.SoundSettings;
import com.game.core.base.BaseGame;
import com.thegame.sdk.billing.BillingService;

/**
 * The application: loads every asset, starts the ads and shows the menu; the screens ask it to switch.
 */
public class GameMain extends BaseGame {
    /** Coins in the shop's coin pack. */
    public static final int COIN_PACK = 10;
    private final Audio audio = new Audio();

    public static class Audio {
        /**
         * Plays a sound, skipping a null one so an absent asset stays silent rather than failing.
         */
        public void play(Sound sound) {
            if (sound != null) {
                sound.play();
            }
        }
    }

    @Override
    public void create() {
        // Settings load first so the saved values are ready before any screen reads them.
        SoundSettings.load();
        AssetManager assetManager = getAssetManager();
        Assets.queueAssets(assetManager);
        SoundAssets.queueAssets(assetManager);
        // Blocks until every queued asset is loaded; Assets.loadAll and SoundAssets.loadAssets
        // below read them from the manager, so they must come after.
        assetManager.finishLoading();
        Assets.loadAll(this);
        SoundAssets.loadAssets(assetManager);
        AdManager.INSTANCE.init();
        setScreen(new MenuScreen(this));
    }

    public Audio getAudio() {
        return audio;
    }

    /** Back on the menu itself asks to leave the game. */
    public void showMenu() {
        // On the menu, back exits: through ExitManager when it reports a custom exit, otherwise
        // through the platform exit; the return keeps a new menu from being set.
        if (getScreen() instanceof MenuScreen) {
            if (ExitManager.isCustomExit()) {
                ExitManager.exitGame();
            } else {
                Gdx.app.exit();
            }
            return;
        }
        setScreen(new MenuScreen(this));
    }

    /** The level select, on the page that holds the current level. */
    public void showLevels() {
        LevelSelectScreen levels = new LevelSelectScreen(this);
        levels.requestReload();
        setScreen(levels);
    }

    public void startLevel(long level) {
        setScreen(new Game(this, Game.Mode.level, level));
    }

    public void startQuick() {
        setScreen(new Game(this, Game.Mode.quick, 0));
    }

    public void startDaily() {
        setScreen(new Game(this, Game.Mode.daily, 0));
    }

    /** Buys a coin pack and redraws the level select's buttons; an unpaid purchase changes nothing. */
    public void showShop() {
        BillingService.purchase("coins", new BillingService.PurchaseListener() {
            @Override
            public void onPurchased(String sku) {
                // Adds the 10-coin pack and saves at once; the reload only happens when the level
                // select is the current screen.
                SoundSettings.coins += COIN_PACK;
                SoundSettings.save();
                if (getScreen() instanceof LevelSelectScreen) {
                    ((LevelSelectScreen) getScreen()).reload();
                }
            }

            @Override
            public void onFailed(String sku) {
                Gdx.app.log("Shop", "purchase of " + sku + " not paid");
            }
        });
    }

    @Override
    public void pause() {
        super.pause();
        // Ad pause follows the base pause; resume and dispose below keep the same order.
        AdManager.INSTANCE.onPause();
    }

    @Override
    public void resume() {
        super.resume();
        AdManager.INSTANCE.onResume();
    }

    @Override
    public void dispose() {
        super.dispose();
        AdManager.INSTANCE.onDestroy();
    }
}
