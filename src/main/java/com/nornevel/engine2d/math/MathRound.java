package com.nornevel.engine2d.math;

public final class MathRound {

    private MathRound() {
    }

    /**
     * Euclidean distance; hypot avoids overflow when squaring large differences.
     */
    public static double distance(float x1, float y1, float x2, float y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }
}
