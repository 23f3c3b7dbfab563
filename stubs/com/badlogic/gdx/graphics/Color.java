package com.badlogic.gdx.graphics;

// Stand-in for libGDX's colour: four float components, 0 to 1.
public class Color {
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);

    public float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public Color(Color color) {
        set(color);
    }

    public Color set(Color color) {
        return set(color.r, color.g, color.b, color.a);
    }

    /**
     * Nothing is clamped here, while libGDX's set clamps each component to 0 to 1.
     */
    public Color set(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    @Override
    public String toString() {
        return "Color(" + r + ", " + g + ", " + b + ", " + a + ")";
    }
}
