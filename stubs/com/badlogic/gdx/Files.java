/*
 * A concrete class here, where libGDX's Files is an interface.
 */
package com.badlogic.gdx;

// Stand-in for libGDX's file module: internal files come from the class path root.

import com.badlogic.gdx.files.FileHandle;

public class Files {
    public FileHandle internal(String path) {
        return new FileHandle(path);
    }

    public FileHandle b(String path) {
        return internal(path);
    }
}
