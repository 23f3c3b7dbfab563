package com.badlogic.gdx.scenes.scene2d.ui;
// Stand-in for libGDX's scene2d Image: an actor showing a region or nine-patch, sized from it; draws no pixel.

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Image extends Actor {
    private TextureRegionDrawable drawable;
    private NinePatch patch;

    public Image(TextureRegion region) {
        this(new TextureRegionDrawable(region));
    }

    public Image(NinePatch patch) {
        this.patch = patch;
        if (patch != null) setSize(patch.getTotalWidth(), patch.getTotalHeight());
    }

    public Image(TextureRegionDrawable drawable) {
        this.drawable = drawable;
        if (drawable != null) setSize(drawable.getMinWidth(), drawable.getMinHeight());
    }

    /**
     * Swaps the drawable without the layout invalidation libGDX does when the minimum size
     * changes.
     */
    public void setDrawable(TextureRegionDrawable drawable) {
        this.drawable = drawable;
        patch = null;
    }
}
