package com.badlogic.gdx.f.a.b;
// Stand-in for libGDX's scene2d Label under its ProGuard name, with its style.

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class b_2 extends Label {
    public static class a_2 extends Label.LabelStyle {
        public a_2(BitmapFont font, Color fontColor) {
            super(font, fontColor);
        }
    }

    public b_2(CharSequence text, b_2.a_2 style) {
        super(text, style);
    }
}
