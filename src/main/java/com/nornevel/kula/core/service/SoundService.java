/*
 * Preloads three sound files when the container runs its @Init method. It plays a dot's removal
 * sound only while the sound setting held by the wired UserDataService is on.
 */
package com.nornevel.kula.core.service;

import com.nornevel.di.Init;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.sound.SoundManager;
import com.nornevel.kula.resources.Sound;
import com.nornevel.kula.themes.domain.heroes.Dot;

public class SoundService {

    @Wire
    private UserDataService userDataService;

    @Init
    void init() {
        SoundManager.initSound(Sound.Kitten_Meow);
        SoundManager.initSound(Sound.Cat_Meow);
        SoundManager.initSound(Sound.LASER);

    }

    public void playDotSound(Dot dotType) {
        if (userDataService.isSoundOn()) {
            // The path comes from the dot type itself, so each Dot chooses its own removal sound.
            SoundManager.playSound(dotType.getRemoveSoundFilePath());
        }
    }
}
