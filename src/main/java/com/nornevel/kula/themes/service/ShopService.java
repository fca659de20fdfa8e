package com.nornevel.kula.themes.service;

import com.nornevel.di.annotation.Wire;
import com.nornevel.kula.stage.service.ScoreService;
import com.nornevel.kula.themes.domain.colors.Buyable;
import com.nornevel.kula.themes.domain.colors.StageTheme.StageThemeType;

public class ShopService {
    @Wire
    private ScoreService scoreService;

    @Wire
    private ThemeService themeService;

    /**
     * Buy an item, or select it as current theme if it is an already bought theme.
     */
    public void buyTheme(Buyable stageThemeType) {
        if (hasBoughted(stageThemeType)) {
            if (stageThemeType instanceof StageThemeType) {
                themeService.setAsCurrent((StageThemeType) stageThemeType);
            }
        } else if (canBuy(stageThemeType)) {
            // Monets are taken off before the item is stored, and nothing happens when the balance
            // is short.
            Long monets = scoreService.getMonets();
            scoreService.setMonets(monets - stageThemeType.getCost());

            themeService.save(stageThemeType);
        }
    }

    /**
     * Can buy the item? If you have enough monets.
     */
    private boolean canBuy(Buyable stageThemeType) {
        // An exact balance is enough, so 50 monets can buy ROBOCOP at 50.
        return scoreService.getMonets() >= stageThemeType.getCost();
    }

    /**
     * Check if an item is already bought.
     */
    public boolean hasBoughted(Buyable stageThemeType) {
        return themeService.hasBoughtedTheme(stageThemeType);
    }
}
