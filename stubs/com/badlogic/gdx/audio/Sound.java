package com.badlogic.gdx.audio;

// Stand-in for libGDX's sound effect: play returns an id; no audio is made.
public interface Sound {
    long play();
}
