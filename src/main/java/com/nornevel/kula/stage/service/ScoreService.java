/*
 * Keeps the best score and the coin count in a ScoreWrapper that exists only after the @Init
 * method runs. Every other method reads or writes that wrapper, so calling one earlier fails on a
 * null field.
 */
package com.nornevel.kula.stage.service;

import com.badlogic.gdx.Preferences;
import com.nornevel.di.Init;
import com.nornevel.kula.stage.display.dto.ScoreWrapper;

public class ScoreService {

    public static final String COINS = "coIns";
    private Preferences preferences;
    private ScoreWrapper scoreWrapper;

    @Init
    void init() {
        scoreWrapper = new ScoreWrapper();
    }

    public void saveBestScore(Long score) {
        scoreWrapper.setBestScore(score);
    }

    /**
     * Reads the current count and stores it plus one, so the wrapper must already hold a count.
     */
    public void addMonet() {
        Long monets = scoreWrapper.getMonets();
        scoreWrapper.setMonets(monets+1);
    }

    public Long getMonets() {
        return scoreWrapper.getMonets();
    }

    public Long getBestScore() {
        return scoreWrapper.getBestScore();
    }

    public Long getLastScore() {
        return scoreWrapper.getLastScore();
    }

    public void setMonets(long monets) {
        scoreWrapper.setMonets(monets);
    }
}
