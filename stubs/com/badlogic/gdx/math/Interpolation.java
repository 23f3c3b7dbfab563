package com.badlogic.gdx.math;
// Stand-in for libGDX's Interpolation: easing curves from 0 to 1.

public abstract class Interpolation {
    public abstract float apply(float a);

    public static final Interpolation linear = new Interpolation() {
        @Override
        public float apply(float a) {
            return a;
        }
    };

    // pow2Out.
    public static final Interpolation D = new Interpolation() {
        @Override
        public float apply(float a) {
            return 1 - (1 - a) * (1 - a);
        }
    };

    // fade (smoothstep).
    public static final Interpolation e = new Interpolation() {
        @Override
        public float apply(float a) {
            // This is smoothstep, which libGDX calls smooth; libGDX's fade is the quintic
            // a*a*a*(a*(a*6-15)+10).
            return a * a * (3 - 2 * a);
        }
    };

    // swingOut: overshoots a little, then settles at 1.
    public static final Interpolation l = new Interpolation() {
        @Override
        public float apply(float a) {
            float t = a - 1;
            return t * t * (3 * t + 2) + 1;
        }
    };
}
