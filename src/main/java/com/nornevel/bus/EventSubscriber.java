package com.nornevel.bus;

/**
 * A subscribed object of this type is told of every event the bus sends.
 */
public interface EventSubscriber {

    /**
     * Called before the subscriber's Subscribe methods for the same event.
     */
    void inform(Event event);
}
