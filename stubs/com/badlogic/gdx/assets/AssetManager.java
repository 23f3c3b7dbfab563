package com.badlogic.gdx.assets;

// Stand-in for libGDX's asset manager: loads queued files synchronously; renders nothing.

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> assets = new HashMap<>();

    public synchronized void load(String path, Class<?> type) {
        if (!assets.containsKey(path)) {
            queue.put(path, type);
        }
    }

    public void b(String path, Class<?> type) {
        load(path, type);
    }

    /**
     * Loads every queued file in one call and always returns true, whereas libGDX's update loads
     * step by step and returns false until done.
     */
    public synchronized boolean update() {
        while (!queue.isEmpty()) {
            String path = queue.keySet().iterator().next();
            Class<?> type = queue.remove(path);
            assets.put(path, loadAsset(path, type));
        }
        return true;
    }

    public void finishLoading() {
        update();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String path) {
        Object asset = assets.get(path);
        if (asset == null) {
            throw new GdxRuntimeException("Asset not loaded: " + path);
        }
        return (T) asset;
    }

    public <T> T a(String path) {
        return get(path);
    }

    private static Object loadAsset(String path, Class<?> type) {
        FileHandle file = new FileHandle(path);
        try {
            if (type == Texture.class) {
                return new Texture(file);
            }
            if (type == TextureAtlas.class) {
                return new TextureAtlas(file);
            }
            if (type == Sound.class || type == Music.class) {
                if (!file.exists()) {
                    throw new GdxRuntimeException("File not found: " + path);
                }
                return type == Sound.class ? new SilentSound() : new SilentMusic();
            }
        } catch (RuntimeException e) {
            throw new GdxRuntimeException("Couldn't load asset: " + path, e);
        }
        // Only Texture, TextureAtlas, Sound and Music have loaders here; any other type throws,
        // unlike libGDX, which also ships loaders for fonts, skins and more.
        throw new GdxRuntimeException("No loader for type: " + (type == null ? "null" : type.getName()));
    }

    private static final class SilentSound implements Sound {
        private long nextId;

        @Override
        public long play() {
            return nextId++;
        }
    }

    private static final class SilentMusic implements Music {
        private boolean playing;
        private boolean looping;

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public void stop() {
            playing = false;
        }

        @Override
        public void setLooping(boolean looping) {
            this.looping = looping;
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }
    }
}
