/*
 * Wraps a BitmapFont taken from FontPool for a given font file and size, and exposes it through a
 * getter.
 */
package com.nornevel.kula.tools;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.nornevel.engine2d.pools.FontPool;

public class FontHelper {
    private final BitmapFont bitmapFont;

    public BitmapFont getBitmapFont() {
        return this.bitmapFont;
    }

    public FontHelper(String path, int fontSize) {
        this.bitmapFont = FontPool.getFont(path, fontSize);
    }
}
