/*
 * Builds the application's bean container. init first loads the database through DatabaseLoader
 * when the configuration says the database is integrated. It then wraps the given injector in a
 * BeanContainer, registers the resulting DatabaseHelper if there is one, and initializes the
 * container. getBean, inject and clean all go through the container, so init must run before any
 * of them. When the loaded helper is closed, the loader's close handler calls clean.
 */
package com.nornevel.android.framework.application;

import android.content.Context;
import android.util.Log;

import com.nornevel.android.framework.Configuration;
import com.nornevel.android.framework.ormlite.DatabaseHelper;
import com.nornevel.android.framework.ormlite.DatabaseLoader;
import com.nornevel.di.BeanContainer;
import com.nornevel.di.Injector;

/**
 * Create base application.
 */
public class Application {

    private final Context context;

    private BeanContainer container;

    private Configuration configuration;

    private DatabaseHelper databaseHelper;

    public BeanContainer getContainer() {
        return container;
    }

    public void setConfiguration(final Configuration configuration) {
        this.configuration = configuration;
    }

    public void setDatabaseHelper(final DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    public Application(final Context context, final Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /**
     * A helper given through setDatabaseHelper is registered only if it is set before init, and
     * configureDatabase replaces it when the database is integrated.
     */
    public void init(final Injector injector) {
        if (configuration.isDBIntegrated()) {
            configureDatabase(configuration);
        }

        this.container = new BeanContainer(injector);

        if (databaseHelper != null) {
            container.addBean(databaseHelper);
        } else {
            Log.i(this.getClass().getSimpleName(), "Database helper was not initialized!");
        }

        container.initialize();
    }

    public void clean() {
        // container is null until init runs, so calling this earlier throws NullPointerException.
        container.clear();
    }

    public void configureDatabase(final Configuration configuration) {
        DatabaseLoader database = new DatabaseLoader(context);
        database.setCloseHandler(new DatabaseLoader.CloseConnectionHandler() {

            @Override
            public void close() {
                clean();
            }
        });
        // load must run first: it creates and caches the helper on the versioned file path, and
        // getDbHelper then returns that same instance.
        database.load(this, configuration);
        databaseHelper = database.getDbHelper();

    }

    public <T> T getBean(final Class<T> clazz) {
        return container.getBean(clazz);
    }

    public <T> T inject(T instance) {
        return container.getInjector().inject(instance);
    }

}
