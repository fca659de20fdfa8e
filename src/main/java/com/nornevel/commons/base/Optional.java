/*
 * Wraps a value that may be missing, with null inside marking absence; every absent optional is
 * the same shared instance.
 */
package com.nornevel.commons.base;

import java.util.NoSuchElementException;

/**
 * A value that may be absent.
 */
public final class Optional<T> {

    private static final Optional<?> ABSENT = new Optional<Object>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> of(T value) {
        // Refusing null here keeps isPresent true for every instance made by of.
        if (value == null) {
            throw new NullPointerException("value");
        }
        return new Optional<T>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        // The cast is sound because the shared instance holds no value of any type.
        return (Optional<T>) ABSENT;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("absent");
        }
        return value;
    }
}
