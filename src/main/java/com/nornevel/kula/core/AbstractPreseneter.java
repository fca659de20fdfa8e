/*
 * Base presenter that calls KulaApplication.inject on itself and subscribes to the EventBus when
 * constructed, and unsubscribes in clean().
 */
package com.nornevel.kula.core;

import com.nornevel.bus.EventBus;
import com.nornevel.kula.KulaApplication;
import com.nornevel.mvp.IPresenter;

public abstract class AbstractPreseneter implements IPresenter {

    public AbstractPreseneter() {
        KulaApplication.inject(this);
        EventBus.subscribe(this);
    }

    @Override
    public void clean() {
        EventBus.unsubscribe(this);
    }
}
