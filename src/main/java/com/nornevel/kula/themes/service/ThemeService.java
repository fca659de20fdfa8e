/*
 * Keeps the player's bought stage themes, bought dots and selected theme in a libGDX Preferences
 * store named themePref. init must run before the other methods, since it opens the preferences,
 * wraps the two purchase lists and restores the current theme. A static table maps each theme type
 * to one shared StageTheme instance, and save and setAsCurrent look up that instance. Every
 * selection change is written and flushed immediately.
 */
package com.nornevel.kula.themes.service;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.nornevel.di.Init;
import com.nornevel.kula.themes.domain.colors.Buyable;
import com.nornevel.kula.themes.domain.colors.BuyedThemesPrefWrapper;
import com.nornevel.kula.themes.domain.colors.GoldenChocledStageTheme;
import com.nornevel.kula.themes.domain.colors.GrayOrangeStageTheme;
import com.nornevel.kula.themes.domain.colors.LimoneStageTheme;
import com.nornevel.kula.themes.domain.colors.MetalicStageTheme;
import com.nornevel.kula.themes.domain.colors.NormalStageTheme;
import com.nornevel.kula.themes.domain.colors.RadioStageTheme;
import com.nornevel.kula.themes.domain.colors.RedDragonStageTheme;
import com.nornevel.kula.themes.domain.colors.StageTheme;
import com.nornevel.kula.themes.domain.colors.StageTheme.StageThemeType;
import com.nornevel.kula.themes.domain.heroes.Dot;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.RandomUtils;

public class ThemeService {
    private static final String THEME_PREF = "themePref";

    private static final String SELECTED_THEME = "selectedTheme";

    private static final String BUYED_THEMES = "buyedThemes";

    private static final String BUYED_DOTS = "buyedDots";

    private Preferences preferences;

    private BuyedThemesPrefWrapper<StageThemeType> buyedThemes;

    private BuyedThemesPrefWrapper<Dot> buyedDots;

    private StageTheme currentTheme;

    /**
     * A type missing from this table yields null from map.get.
     */
    private static Map<StageThemeType, StageTheme> map = new HashMap<StageTheme.StageThemeType, StageTheme>();
    static {
        map.put(StageThemeType.NORMAL, new NormalStageTheme());
        map.put(StageThemeType.LIMONE, new LimoneStageTheme());
        map.put(StageThemeType.GRAY_ORANGE, new GrayOrangeStageTheme());
        map.put(StageThemeType.RADIO, new RadioStageTheme());
        map.put(StageThemeType.METALIC, new MetalicStageTheme());
        map.put(StageThemeType.RED_DRAGON, new RedDragonStageTheme());
        map.put(StageThemeType.GOLD_CHOCOLADE, new GoldenChocledStageTheme());
    }

    @Init
    void init() {
        preferences = Gdx.app.getPreferences(THEME_PREF);

        buyedThemes = new BuyedThemesPrefWrapper<StageTheme.StageThemeType>(preferences, BUYED_THEMES, StageTheme.StageThemeType.class);

        buyedDots = new BuyedThemesPrefWrapper<Dot>(preferences, BUYED_DOTS, Dot.class);

        buildCurrentPref();
    }

    private void buildCurrentPref() {
        if (preferences.contains(SELECTED_THEME)) {
            String selectedName = preferences.getString(SELECTED_THEME);
            // valueOf throws IllegalArgumentException if the stored name matches no StageThemeType
            // constant, so such a name aborts init instead of reaching the fallback below.
            StageThemeType type = StageThemeType.valueOf(selectedName);
            currentTheme = map.get(type);
        }
        // Reached when nothing was saved or the saved type has no map entry; a new normal theme is
        // then stored as selected and added to the bought themes.
        if (currentTheme == null) {
            currentTheme = new NormalStageTheme();
            saveStageTheme(currentTheme);
        }
    }

    public StageTheme getCurrentTheme() {
        return currentTheme;
    }

    public Dot getRandomDot() {
        List<Dot> values = buyedDots.getElements();
        // With no bought dots DEFAULT is returned; otherwise each bought dot is equally likely,
        // e.g. three bought dots give index 0, 1 or 2.
        return values.isEmpty() ? Dot.DEFAULT : values.get(RandomUtils.nextInt(values.size()));
    }

    public void saveStageTheme(StageTheme stageTheme) {
        // Selection is written and flushed first, then the type is added through the purchase-list
        // wrapper.
        setAsCurrent(stageTheme);
        buyedThemes.addElement(stageTheme.getType());
    }

    public void addDot(Dot dot) {
        buyedDots.addElement(dot);
    }

    private void setAsCurrent(StageTheme theme) {
        this.currentTheme = theme;
        preferences.putString(SELECTED_THEME, theme.getType().name());
        preferences.flush();
    }

    /**
     * Store a bought element.
     */
    public void save(Buyable item) {
        // Themes go through saveStageTheme, so buying a theme also makes it current; dots are only
        // recorded, and other Buyable kinds are ignored.
        if (item instanceof StageTheme.StageThemeType) {
            StageThemeType stageThemeType = (StageThemeType) item;
            StageTheme stageTheme = map.get(stageThemeType);
            this.saveStageTheme(stageTheme);
        } else if (item instanceof Dot) {
            buyedDots.addElement((Dot) item);
        }
    }

    /**
     * Check if a theme or dot is bought or not.
     */
    public boolean hasBoughtedTheme(Buyable stageThemeType) {
        // Both lists are checked, so a Buyable of either kind can be tested with one call; for
        // enum constants contains amounts to an identity match.
        return this.buyedThemes.getElements().contains(stageThemeType) || this.buyedDots.getElements().contains(stageThemeType);
    }

    /**
     * Resolves the shared instance for the type from the map and passes it to the private
     * overload, which writes the preference.
     */
    public void setAsCurrent(StageThemeType stageThemeType) {
        StageTheme stageTheme = map.get(stageThemeType);
        this.setAsCurrent(stageTheme);
    }

    public List<Dot> getDots() {
        return this.buyedDots.getElements();
    }
}
