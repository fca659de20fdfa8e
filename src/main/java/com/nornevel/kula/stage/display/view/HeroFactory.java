package com.nornevel.kula.stage.display.view;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nornevel.engine2d.framework.view.tool.UiAnimationUtils;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.kula.themes.domain.heroes.Dot;

import org.apache.commons.lang.math.RandomUtils;

/**
 * Factory for heroes.
 */
public enum HeroFactory {
    ;

    /**
     * Computed once, when the class loads, from the Ratio width scale.
     */
    public static final int HERO_SIZE = (int) Ratio.w(72.0F);

    /**
     * Creates images for given hero.
     *
     * @param dotType dto of hero.
     * @return animated image.
     */
    public static Image create(Dot dotType) {
        Image image = new Image(TexturePool.getDrawable("game/dots/dots.atlas", dotType.getPath()));
        image.setSize(HERO_SIZE, HERO_SIZE);
        // RandomUtils.nextInt(12) gives 0..11, so the bob height is Ratio.h of 6..17.
        float h = Ratio.h(RandomUtils.nextInt(12) + 6);
        // nextFloat is in [0, 1), so each period lies between 0.5 and 1.5 seconds.
        float periodInSeconds = 0.5f + RandomUtils.nextFloat();
        // Random height and period per hero keep several heroes from moving in step.
        UiAnimationUtils.tingling(image, h, periodInSeconds);
        return image;
    }

    /**
     * Creates DTO hero.
     *
     * @param hero hero to create DTO.
     * @return DTO.
     */
    public static HeroGO createDTO(Dot hero) {
        final HeroGO heroGO = new HeroGO();
        heroGO.setImage(HeroFactory.create(hero));
        heroGO.setHero(hero);
        return heroGO;
    }

}
