package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.CameraUtils;

/**
 * A view whose group keeps its position on screen: its position is taken from the lower left
 * corner of what the camera shows.
 */
public abstract class DynamicView extends View implements IDynamicView {

    private final Vector2 position = new Vector2();
    private final Vector2 pointZero = new Vector2();

    public abstract Group getGroup();

    public void setPosition(float x, float y) {
        // Kept as the offset from the camera's corner for later updates.
        position.set(x, y);
        getGroup().setPosition(x, y);
    }

    @Override
    public void updatePosition(Stage stage) {
        CameraUtils.updatePointZero(pointZero, stage.getCamera());
        // Recomputed from the stored offset each time, so repeated calls do not add up.
        getGroup().setPosition(pointZero.x + position.x, pointZero.y + position.y);
    }
}
