package com.badlogic.gdx.scenes.scene2d;
// Stand-in for libGDX's Touchable: whether an actor and its children take touches.

public enum Touchable {
    enabled, disabled, childrenOnly
}
