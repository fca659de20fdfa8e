/*
 * Sets an activity to full screen and records the display size in static fields that later calls
 * read.
 */
package com.nornevel.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class ActivityUtils {

    /**
     * Both stay 0 until setStaticSize runs, so earlier readers get a zero size.
     */
    private static int screenWidth;
    private static int screenHeight;

    private ActivityUtils() {
    }

    public static void setFullScreen(Activity activity) {
        // Setting the flag under its own mask leaves the other window flags as they are.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Keeps the activity's screen size, which the sizes scaled by {@link RatioUtils} follow.
     */
    public static void setStaticSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
}
