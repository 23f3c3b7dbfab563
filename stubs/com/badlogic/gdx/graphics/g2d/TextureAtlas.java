/*
 * Reads the pack file line by line: a blank line ends a page, the next line names its image,
 * indented key-value lines fill the current region, and any other line that is not a page setting
 * starts a new region at zero size. findRegion scans the regions in file order and returns the
 * first exact name match, or null.
 */
package com.badlogic.gdx.graphics.g2d;

// Stand-in for libGDX's texture atlas: parses the text atlas format; page images are read for their size only.

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextureAtlas {
    public static class AtlasRegion extends TextureRegion {
        public String name;
        public int index = -1;
        public int[] splits;

        public AtlasRegion(Texture texture, int x, int y, int width, int height) {
            super(texture, x, y, width, height);
        }
    }

    private static final List<String> PAGE_KEYS = Arrays.asList("size", "format", "filter", "repeat", "pma");

    private final List<AtlasRegion> regions = new ArrayList<>();

    public TextureAtlas(FileHandle packFile) {
        String[] lines = packFile.readString().split("\r?\n|\r");
        Texture page = null;
        AtlasRegion region = null;
        for (int n = 0; n < lines.length; n++) {
            String line = lines[n];
            String trimmed = line.trim();
            if (trimmed.isEmpty()) {
                page = null;
                region = null;
                continue;
            }
            boolean indented = Character.isWhitespace(line.charAt(0));
            try {
                if (page == null) {
                    page = new Texture(packFile.sibling(trimmed));
                } else if (indented && region != null) {
                    readRegionValue(region, trimmed);
                } else if (region == null && PAGE_KEYS.contains(key(trimmed))) {
                    continue; // page settings make no difference without rendering
                } else {
                    region = new AtlasRegion(page, 0, 0, 0, 0);
                    region.name = trimmed;
                    regions.add(region);
                }
            } catch (RuntimeException e) {
                throw new GdxRuntimeException("Error reading atlas " + packFile.path() + " at line " + (n + 1), e);
            }
        }
    }

    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) {
                return region;
            }
        }
        return null;
    }

    public AtlasRegion c(String name) {
        return findRegion(name);
    }

    public NinePatch a(String name) {
        AtlasRegion region = findRegion(name);
        if (region == null) {
            throw new GdxRuntimeException("Region not found in atlas: " + name);
        }
        if (region.splits == null) {
            throw new GdxRuntimeException("Region does not have ninepatch splits: " + name);
        }
        int[] s = region.splits;
        return new NinePatch(region, s[0], s[1], s[2], s[3]);
    }

    private static String key(String entry) {
        int colon = entry.indexOf(':');
        return colon < 0 ? null : entry.substring(0, colon).trim();
    }

    private static void readRegionValue(AtlasRegion region, String entry) {
        String key = key(entry);
        if (key == null) {
            throw new GdxRuntimeException("Expected 'key: value': " + entry);
        }
        String[] parts = entry.substring(entry.indexOf(':') + 1).split(",");
        switch (key) {
            case "xy":
                region.x = integer(parts, 0);
                region.y = integer(parts, 1);
                break;
            case "size":
                region.width = integer(parts, 0);
                region.height = integer(parts, 1);
                break;
            case "bounds":
                region.x = integer(parts, 0);
                region.y = integer(parts, 1);
                region.width = integer(parts, 2);
                region.height = integer(parts, 3);
                break;
            case "split":
                region.splits = new int[] {integer(parts, 0), integer(parts, 1), integer(parts, 2), integer(parts, 3)};
                break;
            case "index":
                region.index = integer(parts, 0);
                break;
            default:
                break; // rotate, pad, orig, offset: no effect without rendering
        }
    }

    private static int integer(String[] parts, int i) {
        if (i >= parts.length) {
            throw new GdxRuntimeException("Missing value " + (i + 1));
        }
        return Integer.parseInt(parts[i].trim());
    }
}
