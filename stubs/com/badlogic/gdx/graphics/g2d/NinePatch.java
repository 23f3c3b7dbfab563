package com.badlogic.gdx.graphics.g2d;

// Stand-in for libGDX's nine-patch: a region with fixed-size borders, sized as the region (nothing is drawn, so the
// borders are not kept).
public class NinePatch {
    private final TextureRegion region;

    public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
        this.region = region;
    }

    public float getTotalWidth() {
        return region.getRegionWidth();
    }

    public float getTotalHeight() {
        return region.getRegionHeight();
    }
}
