package com.badlogic.gdx.graphics.g2d;

// Stand-in for libGDX's sprite batch (ProGuard name): keeps a tint colour, draws nothing.

import com.badlogic.gdx.graphics.Color;

public class g {
    private final Color color = new Color(1f, 1f, 1f, 1f);

    public g() {
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color tint) {
        color.set(tint);
    }
}
