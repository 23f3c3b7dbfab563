package com.badlogic.gdx.graphics.g2d;

// Stand-in for libGDX's bitmap font: measures text with the TrueType file through java.awt at 64 px; draws nothing.

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;

public class BitmapFont {
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    private final Font font;
    private final float lineHeight;
    private final float capHeight;
    private final TextureRegion page = new TextureRegion(new Texture(256, 256));

    /**
     * Reads fontFile as TrueType through java.awt at 64 px and ignores flip, while libGDX's
     * BitmapFont reads a .fnt file and its page images.
     */
    public BitmapFont(FileHandle fontFile, boolean flip) {
        try (InputStream in = fontFile.read()) {
            font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(64f);
        } catch (IOException | FontFormatException e) {
            throw new GdxRuntimeException("Couldn't load font: " + fontFile.path(), e);
        }
        LineMetrics metrics = font.getLineMetrics("Hg", CONTEXT);
        lineHeight = metrics.getAscent() + metrics.getDescent() + metrics.getLeading();
        float hTop = (float) -font.createGlyphVector(CONTEXT, "H").getVisualBounds().getY();
        capHeight = hTop > 0f ? hTop : metrics.getAscent();
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getCapHeight() {
        return capHeight;
    }

    public float width(CharSequence text) {
        float widest = 0f;
        if (text == null) {
            return widest;
        }
        for (String line : text.toString().split("\n")) {
            if (!line.isEmpty()) {
                Rectangle2D bounds = font.getStringBounds(line, CONTEXT);
                widest = Math.max(widest, (float) bounds.getWidth());
            }
        }
        return widest;
    }

    public TextureRegion c() {
        return page;
    }
}
