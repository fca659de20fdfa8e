package com.nornevel.engine2d.utils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;

/**
 * Colours from 0-255 channel values.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static float getValue(int value) {
        // For example, 255 gives 1.0 and 51 gives 0.2; values outside 0-255 are not clamped here.
        return value / 255f;
    }

    public static Color getTransformedColor(int r, int g, int b, float a) {
        return new Color(getValue(r), getValue(g), getValue(b), a);
    }

    /**
     * Sets the channels of the colour given, opaque.
     */
    public static void setTransformedColor(Color color, int r, int g, int b) {
        color.set(getValue(r), getValue(g), getValue(b), 1f);
    }

    public static Color random(float alpha) {
        return new Color(MathUtils.random(), MathUtils.random(), MathUtils.random(), alpha);
    }

    /**
     * The colour moved toward white by the factor, 0 giving the colour and 1 white; alpha is kept.
     */
    public static Color shine(float factor, Color color) {
        Color shine = new Color(color);
        // With factor 0.5, red gives (1, 0.5, 0.5); the given colour stays unchanged.
        shine.lerp(1f, 1f, 1f, color.a, factor);
        return shine;
    }
}
