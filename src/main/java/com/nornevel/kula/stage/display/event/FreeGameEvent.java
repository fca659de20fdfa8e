/*
 * Event with no payload that starts a free-floating stage; StagePresenter.freeRunAction handles
 * it.
 */
package com.nornevel.kula.stage.display.event;

import com.nornevel.bus.Event;

public class FreeGameEvent extends Event {
}
