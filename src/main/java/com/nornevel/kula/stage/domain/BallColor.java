/*
 * Lists the two colors a ball can take, red and blue.
 */
package com.nornevel.kula.stage.domain;

public enum BallColor {

    RED,
    BLUE;
}
