/*
 * Keeps the user's sound on/off choice in the "userData" preferences store. The value is cached in
 * a field so reads never touch storage.
 */
package com.nornevel.kula.core.service;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.nornevel.di.Init;

public class UserDataService {

    private static final String SOUND_ON_PARAM = "soundON";

    private Preferences preferences;
    private boolean soundON;

    @Init
    public void init() {
        preferences = Gdx.app.getPreferences("userData");

        // Defaults to true, so sound is on when the key has never been written.
        soundON = preferences.getBoolean(SOUND_ON_PARAM, true);
    }

    public boolean isSoundOn() {
        return soundON;
    }

    /**
     * Requires init to have run first, because preferences is null until then.
     */
    public void setSoundOn(boolean soundON) {
        this.soundON = soundON;
        preferences.putBoolean(SOUND_ON_PARAM, soundON);
        // Flush persists the change right away rather than leaving it pending in memory.
        preferences.flush();
    }

}
