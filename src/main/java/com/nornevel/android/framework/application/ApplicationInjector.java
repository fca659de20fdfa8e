/*
 * Injector subclass whose register override only delegates to the parent.
 */
package com.nornevel.android.framework.application;

import com.nornevel.di.Injector;

public class ApplicationInjector extends Injector {
    @Override
    public void register(final Class clazz) {
        super.register(clazz);
    }
}
