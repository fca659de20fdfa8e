/*
 * Event subtype with no members; the type alone carries the signal.
 */
package com.nornevel.android.action;

import com.nornevel.bus.Event;

public class BackButtonPressedEvent extends Event {

}
