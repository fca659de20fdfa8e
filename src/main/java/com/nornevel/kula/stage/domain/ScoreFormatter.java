/*
 * Zero-pads scores to at least three digits, so 7 becomes 007.
 */
package com.nornevel.kula.stage.domain;

public final class ScoreFormatter {

    private ScoreFormatter() {
    }

    public static String format(long score) {
        return String.format("%03d", score);
    }

}
