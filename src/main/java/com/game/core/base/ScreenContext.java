/*
 * Gives screens access to their owner's shared asset manager.
 */
package com.game.core.base;

import com.badlogic.gdx.assets.AssetManager;

/**
 * What owns the screens: StageScreen.getGame() returns it.
 */
public interface ScreenContext {
    AssetManager getAssetManager();
}
