package com.badlogic.gdx.scenes.scene2d.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
// Stand-in for libGDX's TextureRegionDrawable: a texture region whose size is its minimum size.


public class TextureRegionDrawable {
    private final TextureRegion region;

    public TextureRegionDrawable(TextureRegion region) {
        this.region = region;
    }

    public TextureRegion getRegion() {
        return region;
    }

    /**
     * Always read live from the region; libGDX stores it and lets setMinWidth change it.
     */
    public float getMinWidth() {
        return region == null ? 0 : region.getRegionWidth();
    }

    public float getMinHeight() {
        return region == null ? 0 : region.getRegionHeight();
    }
}
