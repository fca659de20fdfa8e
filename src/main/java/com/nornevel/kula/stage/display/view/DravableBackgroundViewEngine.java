/*
 * Shows a single drawable from a texture atlas as a full-screen background on a scene2d stage. The
 * atlas path and drawable name are fixed at construction, and the drawable is fetched from
 * TexturePool only when display runs. display builds the Image, sizes it to the current screen and
 * adds it to the stage. After that, setColor tints it and dispose removes it.
 */
package com.nornevel.kula.stage.display.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.nornevel.engine2d.framework.view.main.background.BackgroundViewEngine;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.utils.ColorUtils;

public class DravableBackgroundViewEngine extends BackgroundViewEngine {

    private Image background;

    private final String path;

    private final String drawableName;

    /**
     * Constructor.
     *
     * @param path path to atlas.
     * @param drawableName name of drawable in atlas.
     */
    public DravableBackgroundViewEngine(String path, String drawableName) {
        this.path = path;
        this.drawableName = drawableName;
    }

    @Override
    public void dispose() {
        // This requires display to have run first, because background is null until then.
        background.remove();
    }

    private Drawable getImage(String backGroundPath) {
        return TexturePool.getDrawable(path, drawableName);
    }

    @Override
    public void display(Stage stage) {
        background = new Image(getImage(drawableName));
        // The size is read from Gdx.graphics once, at display time, so the image keeps that size
        // afterwards.
        background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        stage.addActor(background);
    }

    public void setColor(int r, int g, int b) {
        // Alpha is passed as 1.0, so this overload always asks ColorUtils for a fully opaque tint.
        Color transformedColor = ColorUtils.getTransformedColor(r, g, b, 1.0F);
        background.setColor(transformedColor);
    }

    /**
     * Gets background image.
     *
     * @return bkg.
     */
    public Image getBackground() {
        return background;
    }

    public void setColor(Color color) {
        background.setColor(color);
    }

}
