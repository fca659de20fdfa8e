/*
 * Checks the shop's price rules, the default theme when none is stored, and how stored bought
 * names are read back, using services wired by the project's own injector. Each test starts from
 * cleared score and theme preferences.
 */
package com.nornevel.kula.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.nornevel.di.BeanContainer;
import com.nornevel.di.Injector;
import com.nornevel.kula.GameTestSupport;
import com.nornevel.kula.stage.service.ScoreService;
import com.nornevel.kula.themes.domain.colors.BuyedThemesPrefWrapper;
import com.nornevel.kula.themes.domain.colors.StageTheme.StageThemeType;
import com.nornevel.kula.themes.domain.heroes.Dot;
import com.nornevel.kula.themes.service.ShopService;
import com.nornevel.kula.themes.service.ThemeService;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class ShopAndThemeRulesTest {

    private BeanContainer container;

    @Before
    public void services() {
        GameTestSupport.start();
        // Only these two preference files are cleared, because only the score, theme and shop
        // services are registered.
        for (String name : new String[] {"SCORE_PREF", "themePref"}) {
            Gdx.app.getPreferences(name).clear();
        }
        Injector injector = new Injector();
        injector.register(ScoreService.class);
        injector.register(ThemeService.class);
        injector.register(ShopService.class);
        // The container builds and wires the three registered services before each test reads
        // them.
        container = new BeanContainer(injector);
        container.initialize();
    }

    @Test
    public void anExactBalanceBuysAndAShortOneChangesNothing() {
        ScoreService score = container.getBean(ScoreService.class);
        ShopService shop = container.getBean(ShopService.class);
        // A balance of exactly 50 buys ROBOCOP and drops to 0. A balance of 9 is too short for
        // LIMONE and stays 9, and the current theme stays NORMAL.
        score.setMonets(50);
        shop.buyTheme(Dot.ROBOCOP);
        assertTrue(shop.hasBoughted(Dot.ROBOCOP));
        assertEquals(Long.valueOf(0), score.getMonets());

        score.setMonets(9);
        shop.buyTheme(StageThemeType.LIMONE);
        assertFalse(shop.hasBoughted(StageThemeType.LIMONE));
        assertEquals(Long.valueOf(9), score.getMonets());
        assertEquals(StageThemeType.NORMAL, container.getBean(ThemeService.class).getCurrentTheme().getType());
    }

    @Test
    public void withNoSelectionTheThemeFallsBackToNormalStoredAndOwned() {
        ThemeService theme = container.getBean(ThemeService.class);
        Preferences preferences = Gdx.app.getPreferences("themePref");
        // With nothing stored, NORMAL is chosen, written to selectedTheme and counted as owned.
        assertEquals(StageThemeType.NORMAL, theme.getCurrentTheme().getType());
        assertEquals("NORMAL", preferences.getString("selectedTheme"));
        assertTrue(theme.hasBoughtedTheme(StageThemeType.NORMAL));
    }

    @Test
    public void storedNamesThatNoLongerExistAreDropped() {
        Preferences preferences = Gdx.app.getPreferences("themePref");
        // The stored value is a comma list: SUPERMAN is not a Dot and the empty entry is blank, so
        // both are dropped. Adding GANALF rewrites the list without them.
        preferences.putString("buyedDots", "RAMBO,SUPERMAN,,BATMAN");
        BuyedThemesPrefWrapper<Dot> dots = new BuyedThemesPrefWrapper<Dot>(preferences, "buyedDots", Dot.class);
        assertEquals(Arrays.asList(Dot.RAMBO, Dot.BATMAN), dots.getElements());
        dots.addElement(Dot.GANALF);
        assertEquals("RAMBO,BATMAN,GANALF", preferences.getString("buyedDots"));
    }
}
