/*
 * Bus event posted when a buy leaves the item owned.
 */
package com.nornevel.kula.themes.display.event;

import com.nornevel.bus.Event;

public class ThemeChangedEvent extends Event {

}
