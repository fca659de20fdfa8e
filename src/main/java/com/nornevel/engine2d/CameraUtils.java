/*
 * Maps the screen onto world space for the engine's camera, scaling the screen size by one static
 * zoom shared by every caller. updatePointZero finds the lower-left world corner of the visible
 * area, and isPointInCameraView tests a point against the rectangle that starts at that corner.
 * Methods that take no camera fetch it from GameEngine's renderer, so that renderer must be an
 * OrthoRenderer when they are called.
 */
package com.nornevel.engine2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.tools.view.Ratio;

public class CameraUtils {
    /**
     * Multiplier for the screen size in world units; it keeps its value until it is set again or
     * reset to 1.
     */
    private static float cameraZoom = 1f;

    public static void setCameraZoom(final float zoom) {
        cameraZoom = zoom;
    }

    public static void updatePointZero(final Vector2 pointZero, final Camera cam) {

        float x;
        float y;

        float width = Gdx.graphics.getWidth() * cameraZoom;
        float height = Gdx.graphics.getHeight() * cameraZoom;

        // Example: an 800x480 screen at zoom 1.5 spans 1200x720, so a camera at (1000, 500) gives
        // a corner at (400, 140).
        x = cam.position.x - (width / 2);
        y = cam.position.y - (height / 2);

        pointZero.set(x, y);
    }

    public static float revertY(float y, Camera cam) {
        // Flips y against the screen height, then scales; at height 480 and zoom 2, y 100 becomes
        // 760.
        return (Gdx.graphics.getHeight() - y) * cameraZoom;
    }

    public static boolean isPointInCameraView(final Vector2 pos) {
        Camera cam;
        Vector2 pointZero;
        float width;
        float height;

        cam = getCamera();

        pointZero = new Vector2();
        updatePointZero(pointZero, cam);

        width = Gdx.graphics.getWidth() * cameraZoom;
        height = Gdx.graphics.getHeight() * cameraZoom;

        // The comparisons are strict, so a point exactly on an edge counts as outside.
        return pos.x > pointZero.x && (pointZero.x + width) > pos.x && pos.y > pointZero.y
                && (pointZero.y + height) > pos.y;
    }

    private static Camera getCamera() {
        Camera cam;
        OrthoRenderer ortho = (OrthoRenderer) GameEngine.getRenderer();
        cam = ortho.getCam();
        return cam;
    }

    public static void updatePointZero(final Vector2 pointZero) {
        updatePointZero(pointZero, getCamera());
    }

    public static float getZoom() {
        return cameraZoom;
    }

    public static float getResultWidth() {
        return Gdx.graphics.getWidth() * getZoom();
    }

    public static float getResultHeight() {
        return Gdx.graphics.getHeight() * getZoom();
    }

    public static Vector2 getResultCenter() {
        return new Vector2(getResultWidth() / 2f, getResultHeight() / 2f);
    }

    public static Vector2 getPointZero() {
        Vector2 pointZero = new Vector2();
        updatePointZero(pointZero);
        return pointZero;
    }

    public static void resetCameraZoom() {
        cameraZoom = 1f;
    }

    public static Vector3 getCameraPos(final Stage stage) {
        Camera camera;
        Vector3 pos;

        camera = stage.getCamera();
        // This is the camera's own position vector, so changing it moves the camera.
        pos = camera.position;

        return pos;
    }

    public static float w(int i) {
        return Ratio.w(i) * getZoom();
    }

    public static float h(int i) {
        return Ratio.h(i) * getZoom();
    }
}
