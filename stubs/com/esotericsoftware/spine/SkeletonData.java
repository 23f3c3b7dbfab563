package com.esotericsoftware.spine;

// Stand-in for spine-libgdx's skeleton data: the skeleton's name and its animations.

import java.util.ArrayList;
import java.util.List;

public class SkeletonData {
    private final String name;
    private final List<Animation> animations = new ArrayList<>();

    SkeletonData(String name, List<Animation> animations) {
        this.name = name;
        this.animations.addAll(animations);
    }

    public String getName() {
        return name;
    }

    /**
     * A null name gives null here; spine throws IllegalArgumentException.
     */
    public Animation findAnimation(String name) {
        for (Animation animation : animations) {
            if (animation.getName().equals(name)) {
                return animation;
            }
        }
        return null;
    }
}
