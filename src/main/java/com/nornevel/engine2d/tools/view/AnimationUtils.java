package com.nornevel.engine2d.tools.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * The frames of a split sheet in reading order: row by row, left to right.
     */
    public static TextureRegion[] pack(TextureRegion[][] split, int columns, int rows) {
        TextureRegion[] frames = new TextureRegion[columns * rows];
        int index = 0;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // Split is indexed row first; with 3 columns, split[1][0] lands at index 3.
                frames[index++] = split[row][column];
            }
        }
        return frames;
    }
}
