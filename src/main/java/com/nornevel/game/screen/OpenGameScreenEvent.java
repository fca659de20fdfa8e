package com.nornevel.game.screen;

import com.nornevel.bus.Event;

import java.util.Map;

/**
 * Asks the current game screen to open a screen of the given class with the given params.
 */
public class OpenGameScreenEvent extends Event {

    private final Class<? extends GameScreen> gameScreenClazz;
    private final Map<String, Object> params;

    public OpenGameScreenEvent(Class<? extends GameScreen> gameScreenClazz, Map<String, Object> params) {
        this.gameScreenClazz = gameScreenClazz;
        // The map is kept as passed, so later changes by the sender show through.
        this.params = params;
    }

    public Class<? extends GameScreen> getGameScreenClazz() {
        return gameScreenClazz;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
