/*
 * Checks StageModel's rules for speed, coins, score text and end of round without starting libGDX.
 */
package com.nornevel.kula.stage.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StageModelTest {

    @Test
    public void speedStepsEvery21stBallWhileAtLeast600AreLeft() {
        StageModel model = new StageModel();
        for (int i = 0; i < 20; i++) {
            model.updateStatsAfterAddBall();
        }
        assertEquals(4.5f, model.getSpeedTime(), 0.0001f);
        model.updateStatsAfterAddBall();
        // After 21 balls the speed time drops by 4 × 21/400 = 0.21, from 4.5 to 4.29.
        assertEquals(4.5f - 4 * (21 / 400f), model.getSpeedTime(), 0.0001f);

        for (int i = 21; i < 1000; i++) {
            model.updateStatsAfterAddBall();
        }
        // After 1000 balls it stands at 4.5 − 4 × 399/400 = 0.51.
        assertEquals(4.5f - 4 * (399 / 400f), model.getSpeedTime(), 0.0001f);
    }

    @Test
    public void everyTwentyFifthDestroyedBallGivesOneCoin() {
        StageModel model = new StageModel();
        // 24 points earn no coin; the destroyed ball makes 25, which does.
        model.addPoints(24);
        assertFalse(model.hasMonet());
        model.updateStatsAfterDestroyBall();
        assertTrue(model.hasMonet());
        model.resetMonets();
        model.addPoints(24);
        assertFalse(model.hasMonet());
        // 25 + 24 = 49, shown padded to three digits.
        assertEquals("049", model.getScoreAsString());
    }

    @Test
    public void roundEndsAfterAThousandBallsOrOnStop() {
        StageModel model = new StageModel();
        model.setState(StageState.RUNNING);
        // 999 added balls keep the round going; the 1000th ends it.
        for (int i = 0; i < 999; i++) {
            model.updateStatsAfterAddBall();
        }
        assertFalse(model.isEndGame());
        model.updateStatsAfterAddBall();
        assertTrue(model.isEndGame());

        StageModel stopped = new StageModel();
        // STOP counts as ended and not running, with no ball added.
        stopped.setState(StageState.STOP);
        assertTrue(stopped.isEndGame());
        assertFalse(stopped.isGameRunning());
    }
}
