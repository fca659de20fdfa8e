/*
 * Tracks one game's progress. Each added ball counts down from 1000 remaining and now and then
 * shortens the delay that getSpeedTime returns. Each destroyed ball adds a point, and every 25
 * points raise a coin flag. The game ends when no balls remain or the state is set to STOP, and it
 * only counts as running after setState(RUNNING), since it starts in FREE_FLOAT.
 */
package com.nornevel.kula.stage.domain;

import java.util.Random;

public class StageModel {

    private static final float STARTUP_SPEED_IN_SEC = 4.5F;
    private long score = 0;
    int ballsLeftToGameEnd = 1000;
    private int scoreForMonet = 0;
    private boolean hasMonet = false;

    int speedLevel = 20;

    private StageState state = StageState.FREE_FLOAT;
    private BallColor[] values = BallColor.values();
    private Random r = new Random();
    private float speedTime = STARTUP_SPEED_IN_SEC;

    public boolean isEndGame() {
        return (ballsLeftToGameEnd <= 0) || (StageState.STOP.equals(state));
    }

    public void updateStatsAfterAddBall() {
        updateStats();
    }

    /**
     * The speed step fires on every 21st added ball, and only while at least 600 balls remain, so
     * the delay never falls below 0.5 s.
     */
    private void updateStats() {
        ballsLeftToGameEnd--;
        speedLevel--;
        if ((speedLevel < 0) && (ballsLeftToGameEnd >= 600)){
            speedLevel = 20;
            // Example: the first step comes at 979 left and gives 4.5 - 4 * 21/400 = 4.29 s; the
            // last comes at 601 left and gives about 0.51 s.
            speedTime = STARTUP_SPEED_IN_SEC - (4 * ((1000f - ballsLeftToGameEnd) / 400f));
        }
    }

    public float getSpeedTime() {
        return speedTime;
    }

    public BallColor getRandomColor() {
        int index = r.nextInt(values.length);
        return values[index];
    }

    public void setState(StageState state) {
        this.state = state;
    }

    public boolean isGameRunning() {
        return StageState.RUNNING.equals(state);
    }

    public void updateStatsAfterDestroyBall() {
        score = score + 1;
        scoreForMonet++;
        // The flag stays set until resetMonets, so crossing 25 twice before a reset still yields
        // one flag.
        if (scoreForMonet >= 25){
            scoreForMonet = 0;
            hasMonet = true;
        }
    }

    /**
     * Returns a score formatted with correct leading zeros
     */
    public String getScoreAsString() {
        return ScoreFormatter.format(score);
    }

    public Long getScore() {
        return score;
    }

    public boolean hasMonet() {
        return hasMonet;
    }

    public void resetMonets() {
        this.hasMonet = false;
    }

    public void addPoints(int balls) {
        // Goes through the per-ball path, so addPoints(30) from zero adds 30 points, raises the
        // flag and leaves the counter at 5.
        for (int i=0;i<balls;i++){
            updateStatsAfterDestroyBall();
        }
    }
}
