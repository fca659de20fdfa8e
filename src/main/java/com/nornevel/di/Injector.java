package com.nornevel.di;

import com.nornevel.di.annotation.Wire;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the classes the container creates, and wires {@link Wire} fields from the container's
 * beans.
 */
public class Injector {

    private final List<Class> registered = new ArrayList<Class>();
    private BeanContainer container;

    public void register(final Class clazz) {
        // Registering a class twice keeps one entry at its first position.
        if (!registered.contains(clazz)) {
            registered.add(clazz);
        }
    }

    List<Class> getRegistered() {
        return registered;
    }

    void setContainer(BeanContainer container) {
        this.container = container;
    }

    /**
     * Sets each {@link Wire} field, inherited ones too, to the container's bean of the field's
     * type; a field with no such bean is left as it is.
     */
    public <T> T inject(T object) {
        // A BeanContainer built with this injector must exist first.
        if (container == null) {
            throw new IllegalStateException("The injector has no bean container");
        }
        // Superclass fields are wired too.
        for (Class<?> clazz = object.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            for (Field field : clazz.getDeclaredFields()) {
                if (field.isAnnotationPresent(Wire.class)) {
                    // Looked up by the declared field type; the first assignable bean is used.
                    Object bean = container.getBean(field.getType());
                    if (bean != null) {
                        set(object, field, bean);
                    }
                }
            }
        }
        return object;
    }

    private void set(Object object, Field field, Object bean) {
        try {
            // Lets private fields be set.
            field.setAccessible(true);
            field.set(object, bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot wire " + field, e);
        }
    }
}
