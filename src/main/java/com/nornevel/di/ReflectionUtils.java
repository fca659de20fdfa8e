/*
 * Creates objects and calls methods through reflection, reaching private members with
 * setAccessible. Checked reflection failures become unchecked ones, so callers need no try blocks.
 */
package com.nornevel.di;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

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
            // The constructor's own exception is unwrapped, so callers see what it threw instead
            // of InvocationTargetException.
            throw unchecked(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Covers a missing constructor, an abstract class or refused access.
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
    }

    /**
     * Calls the method, private ones too; what it throws comes back unchecked.
     */
    public static Object invoke(Object target, Method method, Object... args) {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + method, e);
        }
    }

    /**
     * A runtime exception is returned as it is for the caller to throw. An Error is thrown right
     * here. Any other checked cause is wrapped in IllegalStateException.
     */
    private static RuntimeException unchecked(Throwable cause) {
        if (cause instanceof RuntimeException) {
            return (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}
