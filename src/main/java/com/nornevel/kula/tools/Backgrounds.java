/*
 * Holds asset paths for the cave, passage, fight and shop background images.
 */
package com.nornevel.kula.tools;

public class Backgrounds {
    public final static String CAVE = "data/places/cave.jpg";

    public final static String PASSAGE = "data/places/passage.png";

    public final static String FIGHT_1 = "data/places/fight.jpg";

    public final static String SHOP = "data/places/shop.jpg";
}
