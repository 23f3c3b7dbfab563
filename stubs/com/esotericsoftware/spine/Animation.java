package com.esotericsoftware.spine;

// Stand-in for spine-libgdx's animation: a name and a duration in seconds.
public class Animation {
    private final String name;
    private final float duration;

    /**
     * Carries no timelines, unlike spine's, so it cannot be applied.
     */
    Animation(String name, float duration) {
        this.name = name;
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public float getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return name;
    }
}
