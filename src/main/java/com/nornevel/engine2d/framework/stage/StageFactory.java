package com.nornevel.engine2d.framework.stage;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public final class StageFactory {

    private StageFactory() {
    }

    /**
     * A stage whose orthographic camera shows a world of the given size over the whole screen.
     */
    public static Stage createOrtho(int width, int height) {
        // The view stretches to fill the screen, so world and screen proportions may differ.
        return new Stage(new StretchViewport(width, height, new OrthographicCamera()));
    }
}
