/*
 * Drives the menu view. It shows the menu at start and after a game ends, and fills in the best
 * score, last score and coins from ScoreService. Button clicks become bus events, an app exit or a
 * sound toggle. The three @Subscribe handlers chain: a theme change calls showInfo, which shows
 * the menu, refreshes scores through infoChanged and reloads the hero list. Each handler is also
 * called directly with null, so none of them reads its event.
 */
package com.nornevel.kula.stage.display.presenter;

import com.badlogic.gdx.Gdx;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.annotation.Wire;
import com.nornevel.kula.core.AbstractPreseneter;
import com.nornevel.kula.core.service.UserDataService;
import com.nornevel.kula.stage.display.event.GameOverEvent;
import com.nornevel.kula.stage.display.event.StartGameEvent;
import com.nornevel.kula.stage.display.view.IMenuView;
import com.nornevel.kula.stage.domain.ScoreFormatter;
import com.nornevel.kula.stage.service.ScoreService;
import com.nornevel.kula.themes.display.event.ScoreChangedEvent;
import com.nornevel.kula.themes.display.event.ShowHeroesMenuEvent;
import com.nornevel.kula.themes.display.event.ShowThemeMenuEvent;
import com.nornevel.kula.themes.display.event.ThemeChangedEvent;
import com.nornevel.kula.themes.service.ThemeService;

public class MenuPresenter extends AbstractPreseneter implements IMenuPresenter {

    @Wire
    private ThemeService themeService;
    @Wire
    private ScoreService scoreService;
    @Wire
    private UserDataService userDataService;

    private final IMenuView menuView;

    /**
     * The AbstractPreseneter constructor has already run injection, which is why themeService can
     * be used in this constructor.
     */
    public MenuPresenter(IMenuView menuView) {
        this.menuView = menuView;
        this.menuView.setPresenter(this);
        this.menuView.setTheme(themeService.getCurrentTheme());
    }

    @Override
    public void init() {
        menuView.display();
        // Reuses the theme-change handler to show the menu and fill in scores and heroes once at
        // start.
        themeViewChanged(null);
    }

    private String getBestScore() {
        Long bestScore = scoreService.getBestScore();
        // ScoreFormatter turns the stored long into display text; last score and coins are passed
        // to the view unformatted.
        return ScoreFormatter.format(bestScore);
    }

    @Override
    public void startGameClick() {
        // StagePresenter reacts to this event by resetting and starting a RUNNING stage; the menu
        // is then hidden.
        EventBus.inform(new StartGameEvent());
        menuView.hide();
    }

    @Subscribe
    private void infoChanged(ScoreChangedEvent ev) {
        menuView.showBestScore(getBestScore());
        menuView.setLastScore(scoreService.getLastScore());
        menuView.setMonets(scoreService.getMonets());
    }

    @Subscribe
    private void showInfo(GameOverEvent whatHappend) {
        menuView.show();
        infoChanged(null);
        menuView.setHeroes(themeService.getDots());
    }

    @Subscribe
    private void themeViewChanged(ThemeChangedEvent ev) {
        showInfo(null);
    }

    @Override
    public void exitClick() {
        Gdx.app.exit();
    }

    @Override
    public void openOptions() {
        EventBus.inform(new ShowThemeMenuEvent());
    }

    @Override
    public void openHeroesOption() {
        EventBus.inform(new ShowHeroesMenuEvent());
    }

    @Override
    public void toggleSound() {
        // Flips the stored setting, then asks the view to swap its icon; the view can read the new
        // value back through isSoundOn.
        userDataService.setSoundOn(!isSoundOn());
        menuView.changeSoundIcon();
    }

    @Override
    public boolean isSoundOn() {
        return userDataService.isSoundOn();
    }
}
