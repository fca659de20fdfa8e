/*
 * Shows a Tiled map as the background. It loads the map, points an orthogonal map renderer at the
 * stage's camera, and registers both with GameEngine.
 */
package com.nornevel.engine2d.framework.view.main;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.OrthoRenderer;
import com.nornevel.engine2d.framework.view.main.background.BackgroundViewEngine;
import com.nornevel.engine2d.map.MapManager;

import org.apache.commons.lang.StringUtils;

/**
 * Has no background engine, so the inherited dispose does nothing; display is overridden and shows
 * the map.
 */
public class TiledBackgroundMap extends BackgroundView {

	private TiledMap map;
	private OrthogonalTiledMapRenderer renderer;
	private OrthographicCamera cam;

	private String mapPath;

	public OrthogonalTiledMapRenderer getRenderer() {
		return renderer;
	}

	public OrthographicCamera getCam() {
		return cam;
	}

	public TiledBackgroundMap() {
		super((BackgroundViewEngine) null);
	}

	@Override
	public void display(final Stage stage) {
		// The map is loaded again on each display, from the path last given to setMapPath.
		map = MapManager.load(mapPath);
		// The stage must use an OrthographicCamera, or this cast throws ClassCastException.
		cam = (OrthographicCamera) stage.getCamera();
		renderer = new OrthogonalTiledMapRenderer(map);
		renderer.setView(cam);

		// Centres the camera on the stage and keeps its depth; a 1280 by 720 stage puts it at 640,
		// 360.
		cam.position.set(stage.getWidth() / 2f, stage.getHeight() / 2f, cam.position.z);
		cam.zoom = CameraUtils.getZoom();
		cam.update();

		GameEngine.setRenderer(new OrthoRenderer(renderer, cam));
	}

	public void setMapPath(String mapPath) {
		// Blank or null paths are ignored, so the previous path stays in place.
		if (StringUtils.isNotBlank(mapPath)) {
			this.mapPath = mapPath;
		}
	}
}
