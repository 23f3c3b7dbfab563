/*
 * Gives actors empty screen callbacks so subclasses override only the one they need.
 */
package com.game.core;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that takes the screen callbacks; both do nothing until overridden.
 */
public class ActorBase extends Actor implements ScreenActor {
    @Override
    public void onLayout() {
    }

    @Override
    public void onShow() {
    }
}
