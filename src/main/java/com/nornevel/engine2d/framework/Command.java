package com.nornevel.engine2d.framework;

/**
 * A step run on an object of type T; false stops a sequence of steps.
 */
public interface Command<T> {

    /**
     * True lets the next step of the sequence run.
     */
    boolean execute(T object);
}
