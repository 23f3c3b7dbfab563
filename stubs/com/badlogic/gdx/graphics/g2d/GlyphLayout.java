package com.badlogic.gdx.graphics.g2d;

// Stand-in for libGDX's glyph layout: the measured size of a text run.
public class GlyphLayout {
    public float a; // height
    public float b; // width
}
