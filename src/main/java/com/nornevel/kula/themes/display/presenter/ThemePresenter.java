/*
 * Drives the shop view. On construction it registers itself with the view, and init builds the
 * view and parks it off screen. Its two bus subscriptions refresh the coin label and then fill the
 * view with either every stage theme or the hero dots that pass the hero filter. Purchases go to
 * the shop service. After each one the coin label is refreshed and bus events report that coins
 * changed and, if the item is now owned, that the theme changed.
 */
package com.nornevel.kula.themes.display.presenter;

import com.google.common.collect.FluentIterable;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.annotation.Wire;
import com.nornevel.kula.core.AbstractPreseneter;
import com.nornevel.kula.stage.service.ScoreService;
import com.nornevel.kula.themes.display.event.ScoreChangedEvent;
import com.nornevel.kula.themes.display.event.ShowHeroesMenuEvent;
import com.nornevel.kula.themes.display.event.ShowThemeMenuEvent;
import com.nornevel.kula.themes.display.event.ThemeChangedEvent;
import com.nornevel.kula.themes.display.view.ThemeView;
import com.nornevel.kula.themes.domain.colors.Buyable;
import com.nornevel.kula.themes.domain.colors.StageTheme;
import com.nornevel.kula.themes.domain.heroes.Dot;
import com.nornevel.kula.themes.service.ShopService;
import com.nornevel.kula.themes.service.ThemeService;

import java.util.Arrays;
import java.util.List;

public class ThemePresenter extends AbstractPreseneter implements IThemePresenter {

    @Wire
    private ScoreService scoreService;
    @Wire
    private ShopService shopService;
    @Wire
    private ThemeService themeService;

    private final ThemeView view;

    public ThemePresenter(ThemeView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void init() {
        // display must come first because it creates the group and labels that hide and later
        // calls move or update.
        view.display();
        view.hide();
    }

    @Override
    public void buy(Buyable item) {
        shopService.buyTheme(item);
        view.setCoins(scoreService.getMonets());
        EventBus.inform(new ScoreChangedEvent());
        // Checked after buying, so a buy that leaves the item unowned posts only the score event.
        if (hasBoughted(item)) {
            EventBus.inform(new ThemeChangedEvent());
        }
    }

    @Subscribe
    void showEvent(ShowThemeMenuEvent event) {
        view.setCoins(scoreService.getMonets());
        // Every theme type is offered, owned or not; the view hides the names of unowned ones.
        List<Buyable> items = FluentIterable.from(Arrays.asList(StageTheme.StageThemeType.values()))
                .transform(Buyable.GET_AS_BUYABLE_FUNCTION).toList();
        view.show(items);
    }

    @Subscribe
    void showEvent(ShowHeroesMenuEvent event) {
        view.setCoins(scoreService.getMonets());
        List<Buyable> items = FluentIterable.from(Arrays.asList(Dot.values())).filter(Dot.GET_HERO_PRED)
                .transform(Buyable.GET_AS_BUYABLE_FUNCTION).toList();
        view.show(items);
    }

    @Override
    public boolean hasBoughted(Buyable stageThemeType) {
        return shopService.hasBoughted(stageThemeType);
    }

    /**
     * Returns true if the given theme type is the current theme
     */
    @Override
    public boolean isStageSelected(StageTheme.StageThemeType stageThemeType) {
        StageTheme currentTheme = themeService.getCurrentTheme();
        return stageThemeType.equals(currentTheme.getType());
    }

    @Override
    public StageTheme.StageThemeType getCurrentTheme() {
        return themeService.getCurrentTheme().getType();
    }
}
