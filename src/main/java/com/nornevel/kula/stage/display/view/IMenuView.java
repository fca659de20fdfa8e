package com.nornevel.kula.stage.display.view;

import com.nornevel.kula.core.IView;
import com.nornevel.kula.stage.display.presenter.IMenuPresenter;
import com.nornevel.kula.themes.domain.colors.StageTheme;
import com.nornevel.kula.themes.domain.heroes.Dot;

import java.util.List;

/**
 * Base for menu view.
 */
public interface IMenuView extends IView<IMenuPresenter> {

    /**
     * Display best score.
     *
     * @param bestScore string.
     */
    public void showBestScore(String bestScore);

    /**
     * Set last score.
     *
     * @param lastScore last score.
     */
    public void setLastScore(Long lastScore);

    /**
     * Set coins' info.
     *
     * @param coins coins.
     */
    public void setMonets(Long coins);

    /**
     * Hides menu ui.
     */
    public void hide();

    /**
     * Shows ui menu.
     */
    public void show();

    /**
     * Set used theme.
     * @param theme theme.
     */
    void setTheme(StageTheme theme);

    /**
     * Displays heroes.
     * @param dots heroes.
     */
    void setHeroes(List<Dot> dots);

    /**
     * Change sound icon.
     */
    void changeSoundIcon();
}
