/*
 * Shows one texture from TexturePool stretched to the screen's pixel size at the stage origin,
 * ignoring its aspect ratio, and removes it on dispose.
 */
package com.nornevel.engine2d.framework.view.main.background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nornevel.engine2d.pools.TexturePool;

public class SimpleBackgroundViewEngine extends BackgroundViewEngine {

	private Image background;

	private final String backgroundPath;

	public SimpleBackgroundViewEngine(final String backgroundPath) {
		this.backgroundPath = backgroundPath;
	}

	@Override
	public void dispose() {
		// display must have run first, since background is null until then.
		background.remove();
	}

	private Texture getImage(final String backGroundPath) {
		return TexturePool.getTexture(backGroundPath);
	}

	@Override
	public void display(final Stage stage) {
		final Texture image = getImage(backgroundPath);

		background = new Image(image);
		background.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		stage.addActor(background);
	}

	/**
	 * Returns null until display has run.
	 */
	public Image getBackground() {
		return background;
	}

}
