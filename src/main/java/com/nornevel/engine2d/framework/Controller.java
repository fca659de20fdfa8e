/*
 * Looks up the Game and the Stage as beans from the wired container on each call. It can also
 * inject a given object through the container's injector. dispose and inform are empty hooks for
 * subclasses.
 */
package com.nornevel.engine2d.framework;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.bus.Event;
import com.nornevel.bus.EventSubscriber;
import com.nornevel.di.Injector;

/**
 * Base class for controllers used in {@link com.badlogic.gdx.scenes.scene2d.Stage}
 *
 */
public abstract class Controller extends ContextAware implements EventSubscriber {

    public Game getGame() {
        return getBean(Game.class);
    }

    public Stage getStage() {
        return getBean(Stage.class);
    }

    /**
     * Goes through getContainer, so the container must already be wired before any lookup.
     */
    protected <T> T getBean(Class<T> clz) {
        return getContainer().getBean(clz);
    }

    public <T> T injectBean(T object) {
        final Injector injector = getContainer().getInjector();
        return injector.inject(object);

    }

    public void dispose() {
    }

    @Override
    public void inform(Event event) {

    }
}
