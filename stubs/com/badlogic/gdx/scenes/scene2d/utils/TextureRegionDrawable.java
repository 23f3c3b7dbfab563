package com.badlogic.gdx.scenes.scene2d.utils;
// Stand-in for libGDX's TextureRegionDrawable: a texture region whose size is its minimum size.

import com.badlogic.gdx.graphics.g2d.i;

public class TextureRegionDrawable {
    private final i region;

    public TextureRegionDrawable(i region) {
        this.region = region;
    }

    public i getRegion() {
        return region;
    }

    public float getMinWidth() {
        return region == null ? 0 : region.getRegionWidth();
    }

    public float getMinHeight() {
        return region == null ? 0 : region.getRegionHeight();
    }
}
