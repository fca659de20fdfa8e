/*
 * Base view that holds the scene2d Stage it is built on and the presenter driving it. The
 * presenter stays null until setPresenter is called, which presenters do in their own
 * constructors.
 */
package com.nornevel.kula.core;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.mvp.IPresenter;

public abstract class AbstractView<T extends IPresenter> implements IView<T> {

    private Stage stage;
    private T presenter;

    public Stage getStage() {
        return stage;
    }

    public T getPresenter() {
        return presenter;
    }

    public AbstractView(Stage stage) {
        this.stage = stage;
    }

    @Override
    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }
}
