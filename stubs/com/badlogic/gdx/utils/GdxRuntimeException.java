package com.badlogic.gdx.utils;

// Stand-in for libGDX's unchecked exception.
public class GdxRuntimeException extends RuntimeException {
    public GdxRuntimeException(String message) {
        super(message);
    }

    /**
     * libGDX also has a cause-only constructor.
     */
    public GdxRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
