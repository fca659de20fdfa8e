/*
 * Holds one ball's color and a speed-time value set from outside; both are plain mutable fields
 * with no checks.
 */
package com.nornevel.kula.stage.domain;

public class Ball {

    private BallColor color;
    private float speedTime;

    public BallColor getColor() {
        return color;
    }

    public void setColor(BallColor color) {
        this.color = color;
    }

    public void setSpeedTime(float speedTime) {
        this.speedTime = speedTime;
    }

    public float getSpeedTime() {
        return speedTime;
    }

}
