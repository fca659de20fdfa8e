package com.crashlytics.android;

import android.content.Context;

/**
 * Stand-in for the crash reporting service: reports nothing.
 */
public final class Crashlytics {

    private Crashlytics() {
    }

    public static void start(Context context) {
        // no crash reporting service here
    }
}
