package com.nornevel.di;

/**
 * How many instances of a bean the container keeps.
 */
public enum BeanScope {
    /**
     * One instance, created once and shared by every field wired with it.
     */
    SINGLETON
}
