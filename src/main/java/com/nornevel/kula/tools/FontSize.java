/*
 * Provides three font sizes computed once at class load through Ratio.w from base values 14, 25
 * and 30; the enum has no constants and only holds them.
 */
package com.nornevel.kula.tools;

import com.nornevel.engine2d.tools.view.Ratio;

public enum FontSize {
    ;
    private static final int SMALL = (int) Ratio.w(14);

    private static final int MEDIUM = (int) Ratio.w(25);

    private static final int BIG = (int) Ratio.w(30);

    public static int small() {
        return SMALL;
    }

    public static int medium() {
        return MEDIUM;
    }

    public static int big() {
        return BIG;
    }
}
