/*
 * Lets a View show a background by passing display and dispose on to a BackgroundViewEngine; with
 * a null engine both calls do nothing. The path constructor picks SimpleBackgroundViewEngine,
 * which stretches the image to the screen.
 */
package com.nornevel.engine2d.framework.view.main;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.framework.view.View;
import com.nornevel.engine2d.framework.view.main.background.BackgroundViewEngine;
import com.nornevel.engine2d.framework.view.main.background.SimpleBackgroundViewEngine;

public class BackgroundView extends View {

	private final BackgroundViewEngine engine;

	public BackgroundViewEngine getEngine() {
		return engine;
	}

	public BackgroundView(final String backgroundPath) {
		this.engine = new SimpleBackgroundViewEngine(backgroundPath);
	}

	public BackgroundView(final BackgroundViewEngine engine) {
		this.engine = engine;
	}

	@Override
	public void display(final Stage stage) {
		if (this.engine != null) {
			this.engine.display(stage);
		}
	}

	@Override
	public void dispose() {
		if (this.engine != null) {
			this.engine.dispose();
		}
	}

}
