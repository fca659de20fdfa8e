/*
 * Paths of the icons shown when sound is on and when it is muted.
 */
package com.nornevel.kula.resources;

public class Images {
	public static final String ICON_SOUND_ON = "game/icons/ic_action_volume_on.png";
	public static final String ICON_SOUND_MUTED = "game/icons/ic_action_volume_muted.png";
}
