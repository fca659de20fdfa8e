/*
 * Pairs a hero's Dot with the animated Image built for it, and HeroFactory.createDTO fills both.
 * DOT_FUNC lets Guava helpers map a collection of HeroGO to their Dots.
 */
package com.nornevel.kula.stage.display.view;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.google.common.base.Function;
import com.nornevel.kula.themes.domain.heroes.Dot;

/**
 * DTO for stage hero.
 */
public class HeroGO {

    public static final Function<HeroGO, Dot> DOT_FUNC = new Function<HeroGO, Dot>() {
        @Override
        public Dot apply(HeroGO input) {
            return input.getHero();
        }
    };

    private Image image;

    private Dot hero;

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Dot getHero() {
        return hero;
    }

    public void setHero(Dot hero) {
        this.hero = hero;
    }

}
