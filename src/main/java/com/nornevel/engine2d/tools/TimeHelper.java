package com.nornevel.engine2d.tools;

import com.badlogic.gdx.utils.TimeUtils;

/**
 * Tells when a time span has passed since it was created or last restarted.
 */
public class TimeHelper {

    private final long timeInMs;
    private long start;

    public TimeHelper(long timeInMs) {
        this.timeInMs = timeInMs;
        updateTimer();
    }

    public void updateTimer() {
        start = TimeUtils.millis();
    }

    public boolean isTimeout() {
        // Inclusive: with 500 ms, exactly 500 ms after start counts as timed out.
        return TimeUtils.timeSinceMillis(start) >= timeInMs;
    }

    /**
     * With restart, a time span that has passed starts again from now.
     */
    public boolean isTimeout(boolean restart) {
        boolean timeout = isTimeout();
        if (timeout && restart) {
            // Restarts from now, not from when the span ended.
            updateTimer();
        }
        return timeout;
    }
}
