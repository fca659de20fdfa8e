/*
 * File paths of the game's sound effects, used as keys when SoundManager loads and plays them.
 */
package com.nornevel.kula.resources;

public interface Sound {

    public static final String Kitten_Meow = "game/sounds/Kitten Meow.mp3";
    public static final String Cat_Meow = "game/sounds/Cat Meow.mp3";
    public static final String LASER = "game/sounds/Laser.mp3";

}
