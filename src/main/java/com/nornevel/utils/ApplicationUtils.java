package com.nornevel.utils;

import android.content.Context;

public final class ApplicationUtils {

    private ApplicationUtils() {
    }

    /**
     * The dimension resource in pixels, cut to whole pixels.
     */
    public static int getDimenAsInt(Context context, int dimenId) {
        // For example, 10.7 pixels become 10.
        return (int) context.getResources().getDimension(dimenId);
    }
}
