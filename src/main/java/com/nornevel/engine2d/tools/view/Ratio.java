/*
 * Converts sizes given in a fixed reference resolution into screen pixels. It scales them by the
 * ratio of the current screen width or height to the reference size. setReverted swaps the
 * reference axes, and isVertical reports that flag.
 */
package com.nornevel.engine2d.tools.view;

import com.badlogic.gdx.Gdx;

public final class Ratio {

    private static float ASPECT;
    private static float WIDTH = 800.0f;
    private static float HEIGHT = 480.0f;
    private static float fxWIDTH = 800.0f;
    private static float fxHEIGHT = 480.0f;
    private static float WIDTH_OFFSET = 0.0f;
    private static float HEIGHT_OFFSET = 0.0f;

    private static boolean reverted = false;

    static {
        recalculateAspects();
    }

    private Ratio() {

    }

    private static boolean isRevertedAspectRatio() {
        return reverted;
    }

    public static void recalculateAspects() {
        // When reverted, the reference width becomes 480 and the reference height becomes 800, so
        // horizontal sizes scale by screen width divided by 480.
        if (isRevertedAspectRatio()) {
            fxWIDTH = HEIGHT;
            fxHEIGHT = WIDTH;
        }
    }

    /**
     * For example, a 1600-pixel-wide screen over the reference 800 gives a ratio of 2, so
     * getWidth(100) returns 200. The screen size is read on every call, so results follow resizes.
     */
    public static float getWidth(float size) {
        float width = Gdx.graphics.getWidth();
        float ratio = width / fxWIDTH;
        return size * ratio;
    }

    public static float getHeight(float size) {
        final float height = Gdx.graphics.getHeight();
        final float ratio = height / fxHEIGHT;
        return size * ratio;
    }

    public static float getX(float x) {
        return getWidth(x);
    }

    public static float getY(float y) {
        return getHeight(y);
    }

    public static float getSize(float size) {
        return getWidth(size);
    }

    public static float w(float i) {
        return getWidth(i);
    }

    public static float h(float i) {
        return getHeight(i);
    }

    public static void setHeightOffset(int offset) {
        HEIGHT_OFFSET = offset;
        recalculateAspects();
    }

    public static void setWidthOffset(int offset) {
        WIDTH_OFFSET = offset;
        recalculateAspects();
    }

    public static void setReverted(boolean reverted) {
        Ratio.reverted = reverted;
        recalculateAspects();
    }

    public static boolean isVertical() {
        return reverted;
    }
}
