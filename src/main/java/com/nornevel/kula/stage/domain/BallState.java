/*
 * Marks whether a ball is still running or is dead.
 */
package com.nornevel.kula.stage.domain;

public enum  BallState {
    RUNNING,
    DEAD;
}
