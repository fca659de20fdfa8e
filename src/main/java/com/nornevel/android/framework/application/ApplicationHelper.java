/*
 * Contract for an object that exposes the injector and configuration and lets callers inject
 * instances or look up beans by class.
 */
package com.nornevel.android.framework.application;

import com.nornevel.android.framework.Configuration;
import com.nornevel.di.Injector;

public interface ApplicationHelper {
    
    Injector getInjector();

    Configuration getConfiguration();

    public abstract <T> T inject(final T instance);

    public abstract <T> T getBean(Class<T> clazz);

}
