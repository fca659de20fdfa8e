package com.nornevel.engine2d.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Map;

/**
 * Sounds loaded once from internal files and kept by path.
 */
public final class SoundManager {

    private static final Map<String, Sound> sounds = new HashMap<String, Sound>();

    private SoundManager() {
    }

    public static void initSound(String path) {
        // Loads a path at most once; a second call does nothing.
        if (!sounds.containsKey(path)) {
            sounds.put(path, Gdx.audio.newSound(Gdx.files.internal(path)));
        }
    }

    /**
     * Loads the sound first when it was not.
     */
    public static void playSound(String path) {
        initSound(path);
        // Each call plays the sound again.
        sounds.get(path).play();
    }
}
