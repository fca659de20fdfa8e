/*
 * Bus event that makes the theme presenter list hero items.
 */
package com.nornevel.kula.themes.display.event;

import com.nornevel.bus.Event;

public class ShowHeroesMenuEvent extends Event {
}
