/*
 * Operations the stage view calls on its presenter. They cover color button clicks, game over,
 * hero powers, restart, menu and sharing. The view can also ask for the theme, whether the game is
 * running, and which Dot a new ball should get.
 */
package com.nornevel.kula.stage.display.presenter;

import com.nornevel.kula.stage.display.view.HeroGO;
import com.nornevel.kula.stage.domain.BallColor;
import com.nornevel.kula.themes.domain.colors.StageTheme;
import com.nornevel.kula.themes.domain.heroes.Dot;
import com.nornevel.mvp.IPresenter;

public interface IStagePresenter extends IPresenter {
    void ballButtonClicked(BallColor color);

    StageTheme getStageTheme();

    void repeatStage();

    boolean gameOver();

    boolean executePower(HeroGO heroGO);

    boolean isGameRunning();

    Dot getDotType();

    void openMenu();

    void share();

}
