/*
 * libGDX Game base that holds the database provider and configuration given at construction, both
 * fixed for the application's life, plus a game mode that can be changed.
 */
package com.nornevel.engine2d;

import com.badlogic.gdx.Game;
import com.nornevel.android.framework.Configuration;
import com.nornevel.engine2d.pools.FontPool;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.DatabaseHelperProvider;
import com.nornevel.game.GameMode;

public abstract class GameApplication extends Game {

    /**
     * Starts as NEW; nothing here changes it except setGameMode.
     */
    private GameMode gameMode = GameMode.NEW;

    private final DatabaseHelperProvider databaseHelperProvider;
    private final Configuration configuration;

    public GameApplication(final DatabaseHelperProvider databaseHelperProvider, final Configuration configuration) {
        // The static pools are disposed on every construction, before any field is set.
        TexturePool.dispose();
        FontPool.dispose();
        this.databaseHelperProvider = databaseHelperProvider;
        this.configuration = configuration;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(final GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public DatabaseHelperProvider getDatabaseHelperProvider() {
        return databaseHelperProvider;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
