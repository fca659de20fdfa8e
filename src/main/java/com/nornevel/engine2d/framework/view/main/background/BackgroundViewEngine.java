/*
 * Base for the engines that a BackgroundView asks to display on a stage and then to dispose.
 */
package com.nornevel.engine2d.framework.view.main.background;

import com.badlogic.gdx.scenes.scene2d.Stage;

public abstract class BackgroundViewEngine {

	public abstract void dispose();

	public abstract void display(Stage stage);

}
