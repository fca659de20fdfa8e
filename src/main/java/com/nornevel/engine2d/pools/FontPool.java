/*
 * Generates bitmap fonts from TrueType files at a pixel size. get and getFont cache them by path
 * and size and return one shared font per pair. getNew makes a fresh font on each call and keeps
 * it only so it can be released later. dispose releases every font from both collections and
 * empties them, after which fonts are generated again on request.
 */
package com.nornevel.engine2d.pools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bitmap fonts made from TrueType files, kept by file and size until dispose().
 */
public class FontPool {

    private static final Map<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();
    private static final List<BitmapFont> newFonts = new ArrayList<BitmapFont>();

    /**
     * Fonts the engine knows by name.
     */
    public enum Font {
        NORNEVEL("fonts/BD_Cartoon_Shout.ttf", 24);

        private final String path;
        private final int size;

        Font(String path, int size) {
            this.path = path;
            this.size = size;
        }

        public String getPath() {
            return path;
        }

        public int getSize() {
            return size;
        }
    }

    public static BitmapFont getFont(String path, int size) {
        // Path and size form one key, for example NORNEVEL gives fonts/BD_Cartoon_Shout.ttf:24, so
        // the same file at another size is cached apart.
        String key = path + ":" + size;
        if (!fonts.containsKey(key)) {
            fonts.put(key, generate(path, size));
        }
        return fonts.get(key);
    }

    public static BitmapFont get(Font font) {
        return getFont(font.getPath(), font.getSize());
    }

    /**
     * A font of its own, for a caller that changes it; it is still let go of by dispose().
     */
    public static BitmapFont getNew(Font font) {
        BitmapFont bitmapFont = generate(font.getPath(), font.getSize());
        newFonts.add(bitmapFont);
        return bitmapFont;
    }

    private static BitmapFont generate(String path, int size) {
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(path));
        try {
            FreeTypeFontParameter parameter = new FreeTypeFontParameter();
            parameter.size = size;
            return generator.generateFont(parameter);
        } finally {
            // The generator is released whether or not generation fails, and the font it already
            // made stays usable.
            generator.dispose();
        }
    }

    public static synchronized void dispose() {
        for (BitmapFont font : fonts.values()) {
            font.dispose();
        }
        for (BitmapFont font : newFonts) {
            font.dispose();
        }
        fonts.clear();
        newFonts.clear();
    }
}
