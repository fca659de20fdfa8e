/*
 * Builds scene2d images: plain rectangles from a white atlas region tinted to a color, window
 * panels from a nine-patch, and fixed-size icons. The int overloads chain down to the Color
 * versions and use opacity 1 when none is given.
 */
package com.nornevel.kula.themes.display.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.view.NinePatchUtils;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.engine2d.utils.ColorUtils;

public final class ImageFactory {

    /**
     * Returns the white region untinted.
     */
    public static Image simple() {
        return new Image(TexturePool.getDrawable("game/main.atlas", "white_color"));
    }

    public static Image simple(int r, int g, int b, final float a) {
        return simple(ColorUtils.getTransformedColor(r, g, b, a));
    }

    public static Image simple(int r, int g, int b) {
        return simple(r, g, b, 1.0f);
    }

    /**
     * The tint multiplies the white texture, so the image shows exactly the given color.
     */
    public static Image simple(final Color color) {
        Image image = new Image(TexturePool.getDrawable("game/main.atlas", "white_color"));
        image.setColor(color);
        return image;
    }

    public static Image windowBasic(int r, int g, int b) {
        Color color = ColorUtils.getTransformedColor(r, g, b, 1.0f);
        return windowBasic(color);
    }

    public static Image windowBasic(final Color color) {
        NinePatchDrawable ninePatchDrawable = getWindowDrawable();
        Image image = new Image(ninePatchDrawable);
        image.setColor(color);
        return image;
    }

    public static NinePatchDrawable getWindowDrawable() {
        return NinePatchUtils.getDrawable("game/window.png", 42);
    }

    public static Image createIcon(final String iconPath) {
        Image image = new Image(TexturePool.getDrawable(iconPath));
        // Sizes the icon to 48 by 48 units, with width and height each scaled through Ratio.
        image.setSize(Ratio.w(48), Ratio.h(48));
        return image;
    }


}
