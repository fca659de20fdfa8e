package com.nornevel.utils;

import java.util.Collection;

public final class CollectionsUtils {

    private CollectionsUtils() {
    }

    /**
     * False for null as well as for an empty collection, so callers need no separate null check.
     */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
