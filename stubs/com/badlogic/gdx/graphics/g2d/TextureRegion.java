/*
 * Keeps the texture and pixel rectangle as plain fields, with no texture coordinates, unlike
 * libGDX.
 */
package com.badlogic.gdx.graphics.g2d;

// Stand-in for libGDX's texture region: a rectangle of a texture, in pixels.

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    public Texture texture;
    public int x, y, width, height;

    public TextureRegion(Texture texture) {
        this(texture, 0, 0, texture.getWidth(), texture.getHeight());
    }

    public TextureRegion(Texture texture, int x, int y, int width, int height) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public TextureRegion(TextureRegion other) {
        this(other.texture, other.x, other.y, other.width, other.height);
    }

    public Texture getTexture() {
        return texture;
    }

    public Texture o() {
        return getTexture();
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
