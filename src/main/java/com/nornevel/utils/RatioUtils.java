package com.nornevel.utils;

public final class RatioUtils {

    /**
     * Sizes are designed for a screen whose shorter side is this many pixels.
     */
    private static final float DESIGN_SIZE = 480f;

    private RatioUtils() {
    }

    /**
     * Scales a design size to the screen kept by {@link ActivityUtils#setStaticSize}; unscaled
     * while no size is kept.
     */
    public static int get(int size) {
        int shorter = Math.min(ActivityUtils.getScreenWidth(), ActivityUtils.getScreenHeight());
        // For example, size 40 with a 320-pixel shorter side gives 40 * 320 / 480 = 26.67, rounded
        // to 27.
        return shorter > 0 ? Math.round(size * shorter / DESIGN_SIZE) : size;
    }
}
