/*
 * Callbacks StageScreen runs on actors registered through addActors.
 */
package com.game.core;

/**
 * Screen callbacks handed to StageScreen.addActors: onLayout runs on every resize, onShow on every show.
 */
public interface ScreenActor {
    void onLayout();

    void onShow();
}
