package com.badlogic.gdx.graphics;

// Stand-in for libGDX's texture: knows the image's size (read from its header), uploads nothing.

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class Texture {
    public enum TextureFilter { Nearest, Linear }

    private final int width;
    private final int height;
    private TextureFilter minFilter = TextureFilter.Nearest;
    private TextureFilter magFilter = TextureFilter.Nearest;

    /**
     * Only the size is read here, from the image header through ImageIO, while libGDX decodes the
     * pixels and uploads them to the GPU.
     */
    public Texture(FileHandle file) {
        int[] size = readSize(file);
        width = size[0];
        height = size[1];
    }

    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static void a(boolean enforcePotImages) {
        // Nothing is uploaded, so power-of-two sizes do not matter.
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The filters are only stored, and with nothing uploaded they change nothing.
     */
    public void a(TextureFilter min, TextureFilter mag) {
        minFilter = min;
        magFilter = mag;
    }

    private static int[] readSize(FileHandle file) {
        try (InputStream in = file.read(); ImageInputStream image = ImageIO.createImageInputStream(in)) {
            Iterator<ImageReader> readers = image == null ? null : ImageIO.getImageReaders(image);
            if (readers == null || !readers.hasNext()) {
                throw new GdxRuntimeException("Unknown image format: " + file.path());
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(image, true, true);
                return new int[] {reader.getWidth(0), reader.getHeight(0)};
            } finally {
                reader.dispose();
            }
        } catch (IOException e) {
            throw new GdxRuntimeException("Couldn't read image: " + file.path(), e);
        }
    }
}
