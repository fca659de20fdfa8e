package com.nornevel.di;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the beans by name, a bean added without one under its class name. Beans are looked up by
 * type: the first one, in the order added, that is an instance of the type asked for.
 */
public class BeanContainer {

    private final Injector injector;
    private final Map<String, Object> beans = new LinkedHashMap<String, Object>();

    public BeanContainer(Injector injector) {
        this.injector = injector;
        // Links the injector back, so inject can look up beans here.
        injector.setContainer(this);
    }

    public Injector getInjector() {
        return injector;
    }

    public void addBean(Object bean) {
        // Keyed by class name, so a second bean of the same class replaces the first.
        addBean(bean.getClass().getName(), bean);
    }

    public void addBean(String name, Object bean) {
        beans.put(name, bean);
    }

    /**
     * Creates each registered class that has no bean yet, wires all of them, then runs their
     * {@link Init} methods, in the order they were registered.
     */
    public void initialize() {
        List<Object> created = new ArrayList<Object>();
        for (Class clazz : injector.getRegistered()) {
            // A class whose bean was added by hand is not created, wired or initialised here.
            if (!beans.containsKey(clazz.getName())) {
                // Needs a no-argument constructor; a private one is allowed.
                Object bean = ReflectionUtils.newInstance(clazz, new Class[0]);
                addBean(bean);
                created.add(bean);
            }
        }
        // Every bean is created before any is wired, so beans may wire each other in any order.
        for (Object bean : created) {
            injector.inject(bean);
        }
        // Init runs after all are wired, so an Init method can use its wired fields.
        for (Object bean : created) {
            callInit(bean);
        }
    }

    private void callInit(Object bean) {
        List<Class<?>> hierarchy = new ArrayList<Class<?>>();
        for (Class<?> clazz = bean.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            // Superclass first, so a base class's Init methods run before a subclass's.
            hierarchy.add(0, clazz);
        }
        for (Class<?> clazz : hierarchy) {
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Init.class)) {
                    ReflectionUtils.invoke(bean, method);
                }
            }
        }
    }

    public <T> T getBean(Class<T> clazz) {
        // Insertion order decides: asking for an interface gives the earliest bean implementing
        // it.
        for (Object bean : beans.values()) {
            if (clazz.isInstance(bean)) {
                return clazz.cast(bean);
            }
        }
        return null;
    }

    /**
     * Puts the bean in the place of the first bean of its class, or adds it when there is none.
     */
    public void replaceBean(Object bean) {
        for (Map.Entry<String, Object> entry : beans.entrySet()) {
            // Matches the new bean's class or its subclasses; the old key is kept.
            if (bean.getClass().isInstance(entry.getValue())) {
                entry.setValue(bean);
                return;
            }
        }
        addBean(bean);
    }

    public void replaceBean(String name, Object bean) {
        beans.put(name, bean);
    }

    public void clear() {
        beans.clear();
    }
}
