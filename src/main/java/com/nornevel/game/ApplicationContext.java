/*
 * Builds the dependency container for a game screen and exposes it through static methods bound to
 * the most recently constructed context. The constructor registers the context itself, the event
 * bus, the optional database helper, the screen under its simple class name, the game, the
 * container and ContextAware, then initializes the container. Subclasses supply the Injector.
 */
package com.nornevel.game;

import com.badlogic.gdx.Game;
import com.nornevel.bus.EventBus;
import com.nornevel.di.BeanContainer;
import com.nornevel.di.Injector;
import com.nornevel.engine2d.framework.ContextAware;
import com.nornevel.game.screen.GameScreen;

public class ApplicationContext {

    private static ApplicationContext INSTANCE;

    /**
     * Subclasses must override this. The constructor calls it before any subclass field
     * initializers have run, so an override cannot rely on its own fields.
     */
    protected Injector getInjector() {
        throw new IllegalStateException("needs to be overrided");
    }

    /**
     * INSTANCE is null until a context has been constructed, so this and the other static helpers
     * throw NullPointerException before then.
     */
    public static <T> T getBean(Class<T> clazz) {
        return INSTANCE.container.getBean(clazz);
    }

    private final BeanContainer container;

    public ApplicationContext(GameScreen gameScreen, Game game) {
        INSTANCE = this;
        final Injector injector = getInjector();
        container = new BeanContainer(injector);
        container.addBean(this);
        container.addBean(EventBus.getInstance());
        if (gameScreen.getDbHelper() != null) {//Optional
            container.addBean(gameScreen.getDbHelper());
        }
        container.addBean(GameScreen.class.getSimpleName(), gameScreen);
        container.addBean(game);
        container.addBean(container);
        container.addBean(ContextAware.class);
        container.initialize();
    }

    public void dispose() {

    }

    public static ApplicationContext getCurrentContext() {
        return INSTANCE;
    }

    public static void replaceBean(Object bean) {
        INSTANCE.container.replaceBean(bean);
    }

    public static void replaceBean(String name, Object bean) {
        INSTANCE.container.replaceBean(name, bean);
    }

    public static <T> T inject(T bean) {
        INSTANCE.container.getInjector().inject(bean);
        return bean;
    }

}
