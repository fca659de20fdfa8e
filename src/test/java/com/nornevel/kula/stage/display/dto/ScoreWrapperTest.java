/*
 * Checks that ScoreWrapper keeps the highest best score while always storing the latest value as
 * last.
 */
package com.nornevel.kula.stage.display.dto;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.nornevel.kula.GameTestSupport;

import org.junit.Test;

public class ScoreWrapperTest {

    @Test
    public void bestOnlyGrowsWhileLastIsAlwaysStored() {
        GameTestSupport.start();
        // Cleared so that 10 is the first best score stored.
        Gdx.app.getPreferences("SCORE_PREF").clear();
        ScoreWrapper scores = new ScoreWrapper();
        scores.setBestScore(10L);
        // 5 is below the best of 10, so it is kept only as the last score.
        scores.setBestScore(5L);
        assertEquals(Long.valueOf(10), scores.getBestScore());
        assertEquals(Long.valueOf(5), scores.getLastScore());
        scores.setBestScore(11L);
        assertEquals(Long.valueOf(11), scores.getBestScore());
    }
}
