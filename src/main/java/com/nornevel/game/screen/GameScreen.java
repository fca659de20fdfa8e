/*
 * Base screen that switches screens in response to OpenGameScreenEvent on the event bus. On such
 * an event it creates the target screen reflectively, through a constructor taking the
 * GameApplication, and merges the event's parameters into it. It then runs the onScreenOpen hook,
 * hands over the database helper, disposes itself and tells the game to show the new screen.
 */
package com.nornevel.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.ReflectionUtils;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.tools.DatabaseHelperProvider;

import java.util.HashMap;
import java.util.Map;

public abstract class GameScreen implements Screen {

    private DatabaseHelperProvider dbHelper;

    public DatabaseHelperProvider getDbHelper() {
        return dbHelper;
    }

    private Stage stage;
    private GameApplication game;
    private Map<String, Object> params = new HashMap<String, Object>();

    public GameScreen(GameApplication game) {
        super();
        this.game = game;
        setup();
        // The bus is cleared before this screen subscribes, so the subscription is made on a
        // freshly reset bus.
        EventBus.clear();
        EventBus.subscribe(this);
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    private void setup() {

    }

    protected void setStage(Stage stage) {
        this.stage = stage;
    }

    public GameApplication getGame() {
        return game;
    }

    public Stage getStage() {
        return stage;
    }

    public void open(Screen screen) {
        if (screen instanceof GameScreen) {
            GameScreen gameScreen = (GameScreen) screen;
            // The helper is passed on before dispose below, because dispose sets this screen's
            // dbHelper to null.
            gameScreen.setHelper(dbHelper);
        }
        dispose();
        game.setScreen(screen);
    }

    @Subscribe
    public void openEvent(OpenGameScreenEvent event) {
        Class<? extends GameScreen> clazz = event.getGameScreenClazz();
        GameScreen screen = getScreen(clazz);
        // Parameters are merged into the new screen's own map, so keys already there survive
        // unless the event overwrites them.
        screen.params.putAll(event.getParams());
        onScreenOpen(screen);
        open(screen);
    }

    protected void onScreenOpen(GameScreen screen) {

    }

    /**
     * This is an unchecked cast: the caller's expected type decides T. A mismatched value fails
     * with ClassCastException where it is used, and a missing key returns null.
     */
    public <T> T getParam(String key) {
        return (T) params.get(key);
    }

    public boolean hasParam(String key) {
        return params.containsKey(key);
    }

    private GameScreen getScreen(Class sc) {
        return (GameScreen) ReflectionUtils.newInstance(sc, new Class[]{GameApplication.class}, game);
    }

    @Override
    public void dispose() {
        setup();
        stage = null;
        dbHelper = null;
    }

    public void close() {
        dispose();
        Gdx.app.exit();
    }

    public void setHelper(DatabaseHelperProvider databaseHelperProvider) {
        this.dbHelper = databaseHelperProvider;
    }

}
