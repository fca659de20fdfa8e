package com.nornevel.android.framework.application;

/**
 * Selects how the loader treats the bundled database file.
 */
public enum Mode {
    NEW, // mode generate new application
    ADD // mode add application
}
