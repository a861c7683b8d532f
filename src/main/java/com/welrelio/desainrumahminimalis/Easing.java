package com.welrelio.desainrumahminimalis;

public final class Easing {

    // cubic ease-out from 0 by the change c over the duration d
    public static float easeOutCubic(float t, float c, float d) {
        // Maps t to t/d - 1. So t = 0 gives 0, t = d gives c, and t = d/2 gives 0.875c.
        t = t / d - 1.0f;
        return c * (t * t * t + 1.0f) + 0.0f;
    }
}
