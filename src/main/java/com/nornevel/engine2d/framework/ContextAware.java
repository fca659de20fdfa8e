/*
 * Gives subclasses a bean container field that is marked with Wire for injection.
 */
package com.nornevel.engine2d.framework;

import com.nornevel.di.BeanContainer;
import com.nornevel.di.annotation.Wire;

public abstract class ContextAware {

    @Wire
    private BeanContainer container;

    public BeanContainer getContainer() {
        return container;
    }

}
