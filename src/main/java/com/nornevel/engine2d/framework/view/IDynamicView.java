package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A view placed anew each frame, relative to what the stage's camera shows.
 */
public interface IDynamicView {

    /**
     * Called every frame, so the view follows a moving camera.
     */
    void updatePosition(Stage stage);
}
