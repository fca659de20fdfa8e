/*
 * Enumerates the dot characters the player can buy, each with a cost, a path name and a
 * description, and implements Buyable so the shop can price and name them. DEFAULT is the free
 * plain dot. isHero, and the GET_HERO_PRED filter built on it, exclude only DEFAULT. The removal
 * sound is a fixed laser clip for DEFAULT, while every hero picks one of two cat sounds at random.
 */
package com.nornevel.kula.themes.domain.heroes;

import com.google.common.base.Predicate;
import com.nornevel.kula.themes.domain.colors.Buyable;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.RandomUtils;

public enum Dot implements Buyable {
    /**
     * DEFAULT carries cost 0, a null path and an empty description; every other constant has a
     * non-null path.
     */
    DEFAULT(0, null, ""), RAMBO(10, "rambo", "Kill 3 dots"), VOLVERINE(25, "volverine", "Extra Life"), BATMAN(35, "batman", "Additional 5 points"), ROBOCOP(50, "robocop",
            "Change dots to one color"), CAPTAIN_KIRK(75, "captain_kirk", "Can stop times for visible dots"), GANALF(100, "ganalf", "Destroy visible dots");

    public static final String ATLAS_PATH = "game/dots/dots.atlas";

    private int cost;

    private String path;

    private String description;

    public String getPath() {
        return this.path;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    private Dot(int cost, String path, String description) {
        this.cost = cost;
        this.path = path;
        this.description = description;
    }

    public static final Predicate<Dot> GET_HERO_PRED = new Predicate<Dot>() {
        @Override
        public boolean apply(Dot input) {
            return input.isHero();
        }
    };

    public static final Predicate<Dot> LIFE_HERO_PRED = new Predicate<Dot>() {
        @Override
        public boolean apply(Dot input) {
            return Dot.VOLVERINE == input;
        }
    };

    private static String[] catsSounds = { "game/sounds/Kitten Meow.mp3", "game/sounds/Cat Meow.mp3" };

    public String getRemoveSoundFilePath() {
        return this == DEFAULT ? "game/sounds/Laser.mp3" : random(catsSounds);
    }

    private String random(String[] sounds) {
        // RandomUtils.nextInt(n) returns 0 to n-1, so with the two-entry array the index is 0 or
        // 1.
        return sounds[RandomUtils.nextInt(sounds.length)];

    }

    /**
     * Es un héroe?
     */
    public boolean isHero() {
        return this != DEFAULT;
    }

    @Override
    public int getCost() {
        return this.cost;
    }

    @Override
    public String getName() {
        // Underscores become spaces and case is kept, e.g. CAPTAIN_KIRK gives "CAPTAIN KIRK".
        return StringUtils.replace(name(), "_", " ");
    }
}
