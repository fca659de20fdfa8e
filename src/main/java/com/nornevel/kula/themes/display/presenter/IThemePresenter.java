/*
 * Lets the theme view buy items, ask whether each one is owned, and find which stage theme is
 * current so it can be highlighted.
 */
package com.nornevel.kula.themes.display.presenter;

import com.nornevel.kula.themes.domain.colors.Buyable;
import com.nornevel.kula.themes.domain.colors.StageTheme;
import com.nornevel.mvp.IPresenter;

public interface IThemePresenter extends IPresenter {
    void buy(Buyable stageThemeType);

    boolean hasBoughted(Buyable stageThemeType);

    boolean isStageSelected(StageTheme.StageThemeType stageThemeType);

    StageTheme.StageThemeType getCurrentTheme();
}
