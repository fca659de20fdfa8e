/*
 * Contract a view offers its presenter: display itself and accept the presenter that drives it.
 */
package com.nornevel.kula.core;

import com.nornevel.mvp.IPresenter;

public interface IView<T extends IPresenter> {
    void display();

    void setPresenter(T presenter);
}
