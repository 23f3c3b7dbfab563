package com.badlogic.gdx.graphics.g2d;

// Stand-in for libGDX's nine-patch (ProGuard name): a region with fixed-size borders.
public class c {
    private final i region;
    private final int left, right, top, bottom;

    public c(i region, int left, int right, int top, int bottom) {
        this.region = region;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public i getRegion() {
        return region;
    }

    public float getTotalWidth() {
        return region.getRegionWidth();
    }

    public float getTotalHeight() {
        return region.getRegionHeight();
    }
}
