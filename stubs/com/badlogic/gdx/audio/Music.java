package com.badlogic.gdx.audio;

// Stand-in for libGDX's streamed music: playback state only; no audio is made.
public interface Music {
    void play();

    void stop();

    void setLooping(boolean looping);

    boolean isPlaying();
}
