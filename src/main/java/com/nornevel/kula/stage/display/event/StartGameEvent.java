/*
 * Event with no payload, posted by the menu's start action, that makes StagePresenter begin a
 * RUNNING stage.
 */
package com.nornevel.kula.stage.display.event;

import com.nornevel.bus.Event;

public class StartGameEvent extends Event {

}
