package com.badlogic.gdx;

// Stand-in for libGDX's global access point: static slots the backend fills in.
public class Gdx {
    public static Application app;
    public static Files files;
    public static Input input;
    public static Graphics graphics;
}
