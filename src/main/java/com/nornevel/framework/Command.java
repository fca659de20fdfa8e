package com.nornevel.framework;

/**
 * A step run on an object of type T.
 */
public interface Command<T> {

    /**
     * What a command hands back; the commands so far hand back null.
     */
    final class Result {
        private Result() {
        }
    }

    /**
     * Result cannot be created outside Command, so implementations return null.
     */
    Result execute(T object);
}
