package com.nornevel.engine2d.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.tools.view.Ratio;

public class ScreenUtils {

    /**
     * Returns the Left X depending on width
     *
     * @param width width to take care
     * @return Left X point by its width
     */
    public static float fromRightWithRatio(int width) {
        // This is the left X at which an element whose design width is width touches the right screen
        // edge. For example, with w(100) equal to 200 on a 1600-pixel screen, the result is 1400.
        return Gdx.graphics.getWidth() - Ratio.w(width);
    }

    public static float fromRightWithAndZoom(int width) {
        // The whole offset, not just the width, is multiplied by the camera zoom.
        return (Gdx.graphics.getWidth() - Ratio.w(width)) * CameraUtils.getZoom();
    }

    /**
     * Returns the top Y depending on height
     *
     * @param height height to take care
     * @return Top Y point by its height
     */
    public static float fromTopRatio(int height) {
        return Gdx.graphics.getHeight() - Ratio.h(height);
    }

    public static float fromTopWithZoom(int height) {
        return fromTopRatio(height) * CameraUtils.getZoom();
    }

    public static float getScreenHeight() {
        return Gdx.graphics.getHeight();
    }

    public static float getScreenWidth() {
        return Gdx.graphics.getWidth();
    }

    public static float getXByPercents(float percentsX) {
        float maxSize = ScreenUtils.getScreenWidth();
        return getSize(percentsX, maxSize);
    }

    /**
     * @param percentsY percentage of the screen height
     * @return the matching size in pixels
     */
    public static float getYByPercents(float percentsY) {
        return getSize(percentsY, getScreenHeight());
    }

    private static float getSize(float percents, float maxSize) {
        // A percentage of 0 short-circuits to 0. For example, 25 percent of 480 gives 120.
        return percents != 0 ? maxSize * percents / 100f : 0;
    }

    /**
     * Returns the Left X depending on width
     *
     * @param width width to take care
     * @return Left X point by its width
     */
    public static float fromLeftWithRatio(int width) {
        return Ratio.w(width);
    }

    public static Vector2 getResultCenter() {
        // The centre is in zoomed world units, taken as half the screen size times the zoom.
        return new Vector2((Gdx.graphics.getWidth() * CameraUtils.getZoom()) / 2, (Gdx.graphics.getHeight() * CameraUtils.getZoom()) / 2);
    }

    public static float fromRight(float width) {
        return Gdx.graphics.getWidth() - width;
    }

    public static float fromTop(float h) {
        return Gdx.graphics.getHeight() - h;
    }

    /**
     * Scales a width and height to fill the screen width while keeping their ratio. In vertical
     * mode the screen height is used as the width instead. For example, 200 by 100 on an
     * 800-pixel-wide screen becomes 800 by 400.
     */
    public static Vector2 normalizeToScreen(float width, float height) {
        // A width of 0 makes the aspect infinite or NaN.
        final float aspect = height / width;

        final float newWidth;
        final float newHeight;

        if (Ratio.isVertical()) {
            newWidth = ScreenUtils.getScreenHeight();
            newHeight = newWidth * aspect;
        } else {
            newWidth = ScreenUtils.getScreenWidth();
            newHeight = newWidth * aspect;
        }

        return new Vector2(newWidth, newHeight);
    }

    public static boolean isVertical() {
        return Ratio.isVertical();
    }

}
