package com.nornevel.engine2d.domain;

/**
 * An object of the game that changes with time.
 */
public abstract class ActionObject {

    /**
     * delta is the time passed since the last update.
     */
    public abstract void update(float delta);
}
