package com.badlogic.gdx.graphics.g2d;

// Stand-in for libGDX's batch: what actors are drawn with; draws nothing.
public interface Batch {
}
