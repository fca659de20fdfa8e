package com.nornevel.bus;

/**
 * Base class of the events sent through the {@link EventBus}.
 */
public class Event {
}
