package com.badlogic.gdx.utils.reflect;

// Stand-in for libGDX's reflection exception: wraps what java.lang.reflect throws.
public class ReflectionException extends Exception {
    /**
     * libGDX has three more constructors.
     */
    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }
}
