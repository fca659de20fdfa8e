package com.nornevel.mvp;

/**
 * A presenter builds its view in init and lets go of what it holds in clean.
 */
public interface IPresenter {

    /**
     * Call before clean; clean lets go of what init built.
     */
    void init();

    void clean();
}
