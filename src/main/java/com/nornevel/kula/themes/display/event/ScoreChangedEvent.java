/*
 * Bus event posted after a purchase changes the coin count.
 */
package com.nornevel.kula.themes.display.event;

import com.nornevel.bus.Event;

public class ScoreChangedEvent extends Event {

}
