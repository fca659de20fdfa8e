/*
 * Application entry point that sets the ratio mode and registers the score, theme, shop, sound and
 * user data services with an injector. It builds a bean container holding the application and the
 * event bus, then opens a StageScreen with the database helper. The container is held statically
 * so inject can wire objects from anywhere later.
 */
package com.nornevel.kula;

import com.badlogic.gdx.Screen;
import com.nornevel.bus.EventBus;
import com.nornevel.di.BeanContainer;
import com.nornevel.di.Injector;
import com.nornevel.engine2d.GameApp;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.game.screen.GameScreen;
import com.nornevel.kula.core.service.SoundService;
import com.nornevel.kula.core.service.UserDataService;
import com.nornevel.kula.stage.StageScreen;
import com.nornevel.kula.stage.service.ScoreService;
import com.nornevel.kula.themes.service.ShopService;
import com.nornevel.kula.themes.service.ThemeService;

public class KulaApplication extends GameApp {

    public static int PAUSE_STATE = 1;
    public static final int START_STATE = 0;
    public static final int HIDE_STATE = 2;
    private static BeanContainer container;

    @Override
    public void create() {
        Ratio.setReverted(true);
        Injector injector = new Injector();
        injector.register(ScoreService.class);
        injector.register(ThemeService.class);
        injector.register(ShopService.class);
        injector.register(SoundService.class);
        injector.register(UserDataService.class);
        container = new BeanContainer(injector);
        container.addBean(this);
        container.addBean(EventBus.getInstance());
        container.initialize();

        GameScreen screen = new StageScreen(this);
        screen.setHelper(getDatabaseHelperProvider());
        setScreen(screen);
    }

    /**
     * Works only after create has built the container; before that the static field is null.
     */
    public static void inject(Object obj) {
        container.getInjector().inject(obj);
    }

    @Override
    public void dispose() {
        // Disposing the active screen releases its resources when the application ends.
        Screen screen = getScreen();
        screen.dispose();
    }
}
