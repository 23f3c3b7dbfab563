package com.badlogic.gdx.f.a.b;
// Stand-in for libGDX's scene2d Image under its ProGuard name.

import com.badlogic.gdx.graphics.g2d.c;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class a_2 extends Image {
    public a_2(i region) {
        super(region);
    }

    public a_2(c patch) {
        super(patch);
    }

    public a_2(TextureRegionDrawable drawable) {
        super(drawable);
    }
}
