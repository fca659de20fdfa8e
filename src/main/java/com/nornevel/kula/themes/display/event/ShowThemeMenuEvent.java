/*
 * Bus event that makes the theme presenter list every stage theme.
 */
package com.nornevel.kula.themes.display.event;

import com.nornevel.bus.Event;

public class ShowThemeMenuEvent extends Event {
}
