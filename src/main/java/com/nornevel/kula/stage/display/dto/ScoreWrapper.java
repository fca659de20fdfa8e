/*
 * Persists the last score, best score and a coin count in the "SCORE_PREF" preferences store,
 * flushing after every write.
 */
package com.nornevel.kula.stage.display.dto;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class ScoreWrapper {

    private static final String PREFS_NAME = "SCORE_PREF";
    private static final String BEST_SCORE_KEY = "BEST_SCORE";
    private static final String LAST_SCORE_KEY = "LAST_SCORE";
    private static final String MONETS_KEY = "MONETS";

    /**
     * Opened in the field initializer, so Gdx.app must already exist when an instance is created.
     */
    private Preferences preferences = Gdx.app.getPreferences(PREFS_NAME);

    /**
     * Always records the score as the last score, but replaces the best only when strictly
     * greater. For example, with a best of 120, a score of 90 stores 90 as last and keeps 120.
     */
    public void setBestScore(Long score) {
        Long bestScore = getBestScore();

        preferences.putLong(LAST_SCORE_KEY, score);
        if (score > bestScore) {
            preferences.putLong(BEST_SCORE_KEY, score);
        }
        preferences.flush();
    }

    public void setMonets(Long score) {
        preferences.putLong(MONETS_KEY, score);
        preferences.flush();
    }

    public Long getMonets() {
        // Preferences.getLong without a default yields 0 when the key has never been written.
        return preferences.getLong(MONETS_KEY);
    }

    public Long getLastScore() {
        return preferences.getLong(LAST_SCORE_KEY);
    }

    public Long getBestScore() {
        return preferences.getLong(BEST_SCORE_KEY, 0L);
    }
}
