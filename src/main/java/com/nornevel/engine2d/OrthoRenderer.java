/*
 * Engine command that draws a tiled map each frame through an orthogonal map renderer bound to one
 * orthographic camera, which other code reads through getCam.
 */
package com.nornevel.engine2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.nornevel.engine2d.engine.ActionCommand;

public class OrthoRenderer extends ActionCommand {

    private final OrthogonalTiledMapRenderer renderer;
    private final OrthographicCamera cam;

    public OrthographicCamera getCam() {
        return cam;
    }

    public OrthoRenderer(final OrthogonalTiledMapRenderer renderer, final OrthographicCamera cam) {
        this.renderer = renderer;
        this.cam = cam;
    }

    @Override
    public void execute(final float delta) {
        // The view is reset from the camera before every draw, so camera moves and zoom changes
        // show on the next frame.
        renderer.setView(cam);
        renderer.render();
    }

    public void setColor(final Color color) {
        renderer.getBatch().setColor(color);
    }

    public void setMap(final TiledMap map) {
        renderer.setMap(map);
    }
}
