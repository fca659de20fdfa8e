package com.nornevel.di;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Calls the constructor with the given parameter types, private ones too; any failure comes
     * back unchecked.
     */
    public static <T> T newInstance(Class<T> clazz, Class<?>[] paramTypes, Object... args) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor(paramTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot create " + clazz.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }
}
