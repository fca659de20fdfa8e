/*
 * Shows a scaled controller image in its own group, hidden until a touch position is set.
 * updatePosition must be called each frame to center the image on that stored position relative to
 * the camera's origin point.
 */
package com.nornevel.engine2d.pad;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.View;
import com.nornevel.engine2d.pools.TexturePool;

public class ControllerView extends View {

	private Vector2 relativePosition = new Vector2();
	private final Vector2 pointZero = new Vector2();
	/**
	 * The image's own width is unscaled; the 0.3 scale applies only when it is drawn.
	 */
	private final Image image = new Image(TexturePool.getTexture("pic/controller.png"));
	private final float buttonWidth;
	private final float buttonHeight;
	private final Group g;

	public ControllerView() {
		image.setScale(0.3F);
		// Half the drawn width; for example, a 200-wide texture draws 60 wide, so the offset is
		// 30.
		float halfWidth = image.getWidth() * 0.3F/2f; 
		// The height offset reuses the width, which centers correctly only for a square image.
		buttonHeight = buttonWidth = halfWidth;
		g = new Group();
		g.addActor(image);
		hide();
	}

	@Override
	public void display(Stage stage) {
		stage.addActor(g);
	}

	public void setRelativePosition(Vector2 relativePosition) {
		// The vector is kept by reference, and the view is shown.
		this.relativePosition = relativePosition;
		g.setVisible(true);
	}

	public void updatePosition(Stage stage) {
		Camera camera = stage.getCamera();
		if(g != null) {
			Vector2 zero = getPointXYZero(camera);
			float y = CameraUtils.revertY(relativePosition.y, camera);
			// The touch x is scaled by zoom and then shifted left by the half width, so the image
			// is centered on it.
			float calculatedXPos = zero.x + relativePosition.x * CameraUtils.getZoom() - buttonWidth;
			float calculatedYPos = zero.y + y - buttonHeight;
			g.setPosition(calculatedXPos, calculatedYPos);
		}
	}
	
	private Vector2 getPointXYZero(Camera camera) {
	  // The same vector is updated in place and returned on every call.
	  CameraUtils.updatePointZero(pointZero, camera);
		return pointZero;
	}

	public void hide() {
		g.setVisible(false);
	}

}
