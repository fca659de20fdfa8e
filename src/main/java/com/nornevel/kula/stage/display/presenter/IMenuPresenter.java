/*
 * Actions the menu view calls on its presenter: start, exit, opening option menus, and toggling
 * and reading the sound setting.
 */
package com.nornevel.kula.stage.display.presenter;

import com.nornevel.mvp.IPresenter;

public interface IMenuPresenter extends IPresenter {
    void startGameClick();

    void exitClick();

    void openOptions();

    void openHeroesOption();

    void toggleSound();

    boolean isSoundOn();
}
