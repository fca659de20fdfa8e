/*
 * Delivers events to subscribed objects held in one static list, so every caller shares the same
 * subscribers. Subscribers are served in order. An EventSubscriber first gets the event through
 * inform. Then each Subscribe method declared in the subscriber's class or a superclass is called
 * through reflection if it has one parameter that accepts the event. An exception from a handler
 * stops delivery to the subscribers after it.
 */
package com.nornevel.bus;

import com.nornevel.di.ReflectionUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide bus: subscribed objects get each event through their {@link Subscribe} methods whose
 * parameter type matches the event.
 */
public final class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    /**
     * Copy-on-write, so a handler may subscribe or unsubscribe while an event is delivered.
     */
    private static final List<Object> subscribers = new CopyOnWriteArrayList<Object>();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static void subscribe(Object subscriber) {
        // The check uses equals, so a subscriber equal to one already held is not added a second
        // time.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public static void unsubscribe(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public static void clear() {
        subscribers.clear();
    }

    public static void inform(Event event) {
        for (Object subscriber : subscribers) {
            if (subscriber instanceof EventSubscriber) {
                ((EventSubscriber) subscriber).inform(event);
            }
            // Walks up to Object so inherited handlers are found, since getDeclaredMethods sees
            // only one class.
            for (Class<?> clazz = subscriber.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
                for (Method method : clazz.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                        ReflectionUtils.invoke(subscriber, method, event);
                    }
                }
            }
        }
    }
}
