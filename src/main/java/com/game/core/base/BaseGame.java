/*
 * Base game that owns one AssetManager for the whole run and offers it to screens through
 * ScreenContext.
 */
package com.game.core.base;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

public abstract class BaseGame extends Game implements ScreenContext {
    /**
     * Created with the game, so every screen that asks gets the same manager.
     */
    private final AssetManager assetManager = new AssetManager();

    @Override
    public AssetManager getAssetManager() {
        return assetManager;
    }
}
