package com.nornevel.game;

/**
 * How a game application starts.
 */
public enum GameMode {
    /**
     * A new game.
     */
    NEW
}
