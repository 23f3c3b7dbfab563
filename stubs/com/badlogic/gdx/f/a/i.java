package com.badlogic.gdx.f.a;
// Stand-in for libGDX's Touchable under its ProGuard name: the three values as constants.

import com.badlogic.gdx.scenes.scene2d.Touchable;

public final class i {
    public static final Touchable enabled = Touchable.enabled, disabled = Touchable.disabled,
            childrenOnly = Touchable.childrenOnly;

    private i() {
    }
}
