/*
 * Shows one texture from TexturePool at its screen-normalised size times zoom, placed at the stage
 * origin, and removes it on dispose.
 */
package com.nornevel.engine2d.framework.view.main.background;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.utils.ScreenUtils;

public class ZoomedViewEngine extends BackgroundViewEngine {

	private Image background;

	private float zoom = 1f;

	private final String backgroundPath;

	public ZoomedViewEngine(String backgroundPath, float zoom) {
		super();
		this.backgroundPath = backgroundPath;
		this.zoom = zoom;
	}

	@Override
	public void dispose() {
		// display must have run first, since background is null until then.
		background.remove();
	}

	private Texture getImage(String backGroundPath) {
		return TexturePool.getTexture(backGroundPath);
	}

	@Override
	public void display(final Stage stage) {
		final Texture image = getImage(backgroundPath);

		background = new Image(image);
		Vector2 ts = ScreenUtils.normalizeToScreen(background.getWidth(), background.getHeight());
		// Unlike MoveBackgroundEngine, the normalised size is not cut to whole numbers before
		// scaling. Zoom 1.5 on a normalised 800 by 600 gives 1200 by 900.
		background.setSize(ts.x * zoom, ts.y * zoom);

		stage.addActor(background);
	}

}
