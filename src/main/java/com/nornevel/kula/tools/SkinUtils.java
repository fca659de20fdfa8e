/*
 * Creates a new Skin on each call holding one LabelStyle registered as "default", with white text
 * in the cartoon font at size Ratio.w(24).
 */
package com.nornevel.kula.tools;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.nornevel.engine2d.tools.view.Ratio;

public class SkinUtils {
    public static Skin getDefault() {
        Skin skin = new Skin();

        FontHelper f = new FontHelper(FontsPath.CARTOON, (int) Ratio.w(24));

        skin.add("default", new Label.LabelStyle(f.getBitmapFont(), Color.WHITE));

        return skin;
    }
}
