/*
 * Tests screen switching and the application context. An OpenGameScreenEvent sent through the
 * EventBus makes the game build the named screen class, pass it the params, and strip the old
 * screen of its stage and database helper. ApplicationContext must serve the screen, game, bus,
 * database provider and registered beans, inject wired fields, and replace beans. Every test
 * starts from a TestGame with FirstScreen current.
 */
package com.nornevel.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.j256.ormlite.dao.Dao;
import com.nornevel.android.framework.Configuration;
import com.nornevel.bus.EventBus;
import com.nornevel.di.BeanContainer;
import com.nornevel.di.Injector;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.tools.DatabaseHelperProvider;
import com.nornevel.game.screen.GameScreen;
import com.nornevel.game.screen.ModuleScreen;
import com.nornevel.game.screen.OpenGameScreenEvent;
import com.nornevel.kula.GameTestSupport;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ScreenNavigationTest {

    /**
     * create is empty, so building and starting the game runs none of its own setup.
     */
    static class TestGame extends GameApplication {
        TestGame(DatabaseHelperProvider db) {
            super(db, new Configuration());
        }

        @Override
        public void create() {
        }
    }

    public static class FirstScreen extends ModuleScreen {
        public FirstScreen(GameApplication game) {
            super(game);
        }

        /**
         * Each screen builds an orthographic stage of the size it is given.
         */
        @Override
        protected Stage getStage(int width, int height) {
            return StageFactory.createOrtho(width, height);
        }

        @Override
        public void initControllers() {
        }
    }

    /**
     * A separate class with the same behaviour, so the event's class alone decides which screen is
     * built.
     */
    public static class SecondScreen extends FirstScreen {
        public SecondScreen(GameApplication game) {
            super(game);
        }
    }

    static class TestContext extends ApplicationContext {
        TestContext(GameScreen screen, Game game) {
            super(screen, game);
        }

        /**
         * Registering MapManager lets the context serve it as a bean.
         */
        @Override
        protected Injector getInjector() {
            Injector injector = new Injector();
            injector.register(MapManager.class);
            return injector;
        }
    }

    static class Holder {
        @Wire
        GameScreen screen;
        @Wire
        Game game;
        @Wire
        BeanContainer container;
    }

    /**
     * The provider returns null for any DAO. The tests only check that this same provider instance
     * is handed on.
     */
    private final DatabaseHelperProvider db = new DatabaseHelperProvider() {
        @Override
        public <T> Dao<T, Long> getDao(Class<T> clazz) {
            return null;
        }
    };
    private TestGame game;
    private FirstScreen first;

    @Before
    public void game() {
        GameTestSupport.start();
        game = new TestGame(db);
        first = new FirstScreen(game);
        game.setScreen(first);
    }

    @Test
    public void anOpenEventMakesTheCurrentScreenHandOverToTheNewOne() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("level", 2);
        // The new screen is a fresh SecondScreen. It reads "level" through getParam and gets the
        // same database provider. The first screen has its stage and helper set to null.
        EventBus.inform(new OpenGameScreenEvent(SecondScreen.class, params));

        SecondScreen second = (SecondScreen) game.getScreen();
        assertEquals(Integer.valueOf(2), second.getParam("level"));
        assertSame(db, second.getDbHelper());
        assertNotNull(second.getStage());
        assertNull(first.getStage());
        assertNull(first.getDbHelper());

        // Opening FirstScreen again builds a new instance rather than reusing the original one.
        EventBus.inform(new OpenGameScreenEvent(FirstScreen.class, new HashMap<String, Object>()));
        assertTrue(game.getScreen() instanceof FirstScreen);
        assertNotSame(first, game.getScreen());
        assertNull(second.getStage());
    }

    @Test
    public void applicationContextServesTheScreenGameBusAndRegisteredBeans() {
        // Building a context is expected to make it the current one.
        TestContext context = new TestContext(first, game);
        assertSame(context, ApplicationContext.getCurrentContext());
        assertSame(first, ApplicationContext.getBean(GameScreen.class));
        assertSame(game, ApplicationContext.getBean(Game.class));
        assertSame(EventBus.getInstance(), ApplicationContext.getBean(EventBus.class));
        assertSame(db, ApplicationContext.getBean(DatabaseHelperProvider.class));
        assertSame(MapManager.get(), ApplicationContext.getBean(MapManager.class));

        // inject fills every @Wire field of the Holder, including the container itself.
        Holder holder = ApplicationContext.inject(new Holder());
        assertSame(first, holder.screen);
        assertSame(game, holder.game);
        assertNotNull(holder.container);

        SecondScreen second = new SecondScreen(game);
        // Replacing by the name GameScreen changes what getBean(GameScreen.class) returns. The
        // single-argument form makes the stage reachable by its class.
        ApplicationContext.replaceBean(GameScreen.class.getSimpleName(), second);
        assertSame(second, ApplicationContext.getBean(GameScreen.class));
        Stage stage = StageFactory.createOrtho(480, 800);
        ApplicationContext.replaceBean(stage);
        assertSame(stage, ApplicationContext.getBean(Stage.class));
    }
}
