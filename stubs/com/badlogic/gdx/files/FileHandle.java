package com.badlogic.gdx.files;

// Stand-in for libGDX's file handle: an internal file read from the class path root.

import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class FileHandle {
    private final String path;

    /**
     * Every path is looked up on the class path here (see url), while libGDX's FileHandle(String)
     * names an absolute file on disk.
     */
    public FileHandle(String path) {
        this.path = path.replace('\\', '/');
    }

    public String path() {
        return path;
    }

    public String name() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FileHandle sibling(String name) {
        int slash = path.lastIndexOf('/');
        return new FileHandle(slash < 0 ? name : path.substring(0, slash + 1) + name);
    }

    public boolean exists() {
        return url() != null;
    }

    public InputStream read() {
        URL url = url();
        if (url == null) {
            throw new GdxRuntimeException("File not found: " + path);
        }
        try {
            return url.openStream();
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    /**
     * Always decodes as UTF-8, while libGDX's readString() with no charset uses the platform
     * default.
     */
    public String readString() {
        try (InputStream in = read()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path, e);
        }
    }

    @Override
    public String toString() {
        return path;
    }

    private URL url() {
        String name = path;
        while (name.startsWith("/")) {
            name = name.substring(1);
        }
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        URL url = context == null ? null : context.getResource(name);
        if (url == null && FileHandle.class.getClassLoader() != null) {
            url = FileHandle.class.getClassLoader().getResource(name);
        }
        return url;
    }
}
