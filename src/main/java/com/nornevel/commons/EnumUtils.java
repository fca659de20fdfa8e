package com.nornevel.commons;

import com.nornevel.commons.base.Optional;

public final class EnumUtils {

    private EnumUtils() {
    }

    /**
     * The constant of the enum whose name is the one given; absent for an unknown or empty name,
     * or when the class is no enum.
     */
    public static <T> Optional<T> getEnum(Class<T> cls, String name) {
        if (cls.isEnum() && name != null) {
            for (T constant : cls.getEnumConstants()) {
                // The cast holds because isEnum was checked; matching is case-sensitive, so "new"
                // finds no NEW.
                if (((Enum<?>) constant).name().equals(name)) {
                    return Optional.of(constant);
                }
            }
        }
        return Optional.absent();
    }
}
