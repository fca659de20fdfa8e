/*
 * Checks the static EventBus. Subscribing an object registers its @Subscribe methods, private ones
 * included, and each event reaches only methods whose parameter type matches it. The bus is shared
 * static state, so clear runs after every test.
 */
package com.nornevel.bus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class EventBusTest {

    static class Ping extends Event {
    }

    static class Pong extends Event {
    }

    static class Listener {
        final List<Event> pings = new ArrayList<Event>();

        @Subscribe
        private void onPing(Ping ping) {
            pings.add(ping);
        }

        /**
         * This method has no annotation, so the Pong never arrives here even though it would add
         * to the same list.
         */
        void notSubscribed(Pong pong) {
            pings.add(pong);
        }
    }

    @After
    public void clear() {
        EventBus.clear();
    }

    @Test
    public void subscribedMethodsGetTheEventsOfTheirTypeOnly() {
        Listener listener = new Listener();
        EventBus.subscribe(listener);
        Ping ping = new Ping();
        EventBus.inform(ping);
        EventBus.inform(new Pong());
        assertEquals(1, listener.pings.size());
        assertEquals(ping, listener.pings.get(0));
    }

    @Test
    public void unsubscribeAndClearStopDelivery() {
        Listener first = new Listener();
        Listener second = new Listener();
        EventBus.subscribe(first);
        EventBus.subscribe(second);
        EventBus.unsubscribe(first);
        EventBus.inform(new Ping());
        // After clear, the second Ping reaches nobody, so second has exactly one event.
        EventBus.clear();
        EventBus.inform(new Ping());
        assertEquals(0, first.pings.size());
        assertEquals(1, second.pings.size());
    }
}
