/*
 * Builds scene2d labels styled with a FontPool font at the requested size and color. The
 * three-argument form uses the cartoon font.
 */
package com.nornevel.kula.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class LabelFactory {
    public static Label createLabel(String text, int fontSize, Color color) {
        return createLabel(text, fontSize, color, FontsPath.CARTOON);
    }

    public static Label createLabel(String text, int fontSize, Color color, String fontPath) {
        // A new FontHelper is created on each call, but the font itself comes from FontPool.
        BitmapFont bitmapFont = new FontHelper(fontPath, fontSize).getBitmapFont();
        Label.LabelStyle style = new Label.LabelStyle(bitmapFont, color);
        return new Label(text, style);
    }
}
