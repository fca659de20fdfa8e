/*
 * Groups asset constants. Main holds the atlas file path and the names of regions looked up inside
 * that atlas. Backgrounds and Textures hold paths of standalone image files.
 */
package com.nornevel.kula.core;

public interface Atlas {

    public interface Main {
        /**
         * This is the only file path in Main; every other constant here is a region name within
         * this atlas.
         */
        public static final String PATH = "game/main.atlas";
        public static final String BLUE_BUTTON = "blue-button";
        public static final String GRAY_BUTTON = "gray-button";
        public static final String WHITE_COLOR = "white_color";
        public static final String BLUE_BALL = "blue_circle";
        public static final String RED_BUTTON = "red-button";
        public static final String RED_BALL = "red_circle";
        public static final String WHITE_BALL = "white_circle";
        public static final String GRADIENT_BALL = "gradient_white_circle";
        public static final String GRADIENT_TOP = "gradient_top";
    }

    public interface Backgrounds {
        public static final String SIMPLE = "game/background.png";
    }

    public interface Textures {
        public static final String WINDOW = "game/window.png";
    }
}
