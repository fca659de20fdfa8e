package com.nornevel.android.data;

/**
 * An entry a {@link Store} keeps under its id.
 */
public interface StoreEntry {

    /**
     * A boxed Long, so ids are compared with equals, not ==.
     */
    Long getId();
}
