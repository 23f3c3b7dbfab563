package com.badlogic.gdx.scenes.scene2d.ui;
// Stand-in for libGDX's scene2d Label: text measured with its font and scale; draws no pixel.

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final LabelStyle style;
    private final GlyphLayout layout = new GlyphLayout();
    private String text;
    private float fontScaleX = 1, fontScaleY = 1;
    private int alignment = 8;

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        this.text = text == null ? "" : text.toString();
        GlyphLayout size = z();
        setSize(size.b, size.a);
    }

    public void a(CharSequence text) {
        this.text = text == null ? "" : text.toString();
    }

    /**
     * Only stores the text; libGDX skips an unchanged text and otherwise invalidates the layout.
     */
    public void setText(CharSequence text) {
        a(text);
    }

    public CharSequence getText() {
        return text;
    }

    public void k(float scale) {
        fontScaleX = scale;
        fontScaleY = scale;
    }

    /**
     * Sets both scales with no layout invalidation, unlike libGDX.
     */
    public void setFontScale(float scale) {
        k(scale);
    }

    public void a(int alignment) {
        this.alignment = alignment;
    }

    public void setAlignment(int alignment) {
        a(alignment);
    }

    public void x() {
        z();
    }

    public void invalidate() {
        x();
    }

    public float b_() {
        return z().b;
    }

    // Width (b) and cap height (a) of the current text at the current scale.
    public GlyphLayout z() {
        BitmapFont font = style == null ? null : style.font;
        layout.b = font == null ? 0 : font.width(text) * fontScaleX;
        layout.a = font == null ? 0 : font.getCapHeight() * fontScaleY;
        return layout;
    }
}
