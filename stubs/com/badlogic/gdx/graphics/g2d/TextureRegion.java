package com.badlogic.gdx.graphics.g2d;

// Stand-in for libGDX's texture region under its real name: the same as i.

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion extends i {
    public TextureRegion(Texture texture) {
        super(texture);
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        super(texture, x, y, width, height);
    }

    public TextureRegion(i other) {
        super(other);
    }
}
