/*
 * Screen that builds the game's three view and presenter pairs, stage, menu and theme, on one
 * shared scene2d Stage. For each pair the view is created on that Stage first. The presenter then
 * takes the view and sets itself as its presenter, and init() displays the view. The pairs are
 * built in the order initControllers calls them: stage, menu, then theme. After that they talk to
 * each other only through EventBus events.
 */
package com.nornevel.kula.stage;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.game.screen.ModuleScreen;
import com.nornevel.kula.stage.display.presenter.MenuPresenter;
import com.nornevel.kula.stage.display.presenter.StagePresenter;
import com.nornevel.kula.stage.display.view.MenuView;
import com.nornevel.kula.stage.display.view.StageView;
import com.nornevel.kula.themes.display.presenter.ThemePresenter;
import com.nornevel.kula.themes.display.view.ThemeView;

public class StageScreen extends ModuleScreen {

    public enum StageScreenType {
        STAGE, MENU;
    }

    public StageScreen(GameApplication game) {
        super(game);
    }

    /**
     * Called by ModuleScreen with the screen size to build the Stage that getStage() later returns
     * to every view.
     */
    @Override
    protected Stage getStage(int width, int height) {
        return StageFactory.createOrtho(width, height);
    }

    @Override
    public void initControllers() {
        // The presenters are only held locally here; they are reached afterwards through their bus
        // subscriptions and their views.
        goStagePresenter();
        goMenuStagePresenter();
        goThemePresenter();
    }

    private void goThemePresenter() {
        ThemeView view = new ThemeView(getStage());
        ThemePresenter themePresenter = new ThemePresenter(view);

        themePresenter.init();
    }

    private void goStagePresenter() {
        StageView stageView = new StageView(getStage());
        StagePresenter presenter = new StagePresenter(stageView);
        presenter.init();
    }

    private void goMenuStagePresenter() {
        MenuView menuView = new MenuView(getStage());
        MenuPresenter presenter = new MenuPresenter(menuView);
        presenter.init();
    }
}
