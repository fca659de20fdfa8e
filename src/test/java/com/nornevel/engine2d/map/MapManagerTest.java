/*
 * Tests MapManager created as a bean through a BeanContainer. It loads tmx maps, keeps their
 * navigation history, finds objects and layers, and fills cells from pixel positions. It also
 * checks TiledBackgroundMap, which hands its camera to the engine renderer for CameraUtils to
 * measure. The static accessors and the bean instance work on the same state, as the assertSame
 * with MapManager.get() shows.
 */
package com.nornevel.engine2d.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.di.BeanContainer;
import com.nornevel.di.Injector;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.OrthoRenderer;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.engine2d.framework.view.main.TiledBackgroundMap;
import com.nornevel.kula.GameTestSupport;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class MapManagerTest {

    private MapManager manager;

    @Before
    public void manager() {
        GameTestSupport.start();
        Injector injector = new Injector();
        // Registering the class lets initialize create the manager, and getBean returns that same
        // instance.
        injector.register(MapManager.class);
        BeanContainer container = new BeanContainer(injector);
        container.initialize();
        manager = container.getBean(MapManager.class);
    }

    @Test
    public void loadsMapsKeepsTheirHistoryAndGivesLayersAndObjects() {
        assertSame(manager, MapManager.get());
        TiledMap a = MapManager.load("maps/a.tmx");
        assertSame(a, MapManager.getCurrentMap());
        assertTrue(MapManager.hasObjects());
        // Map a is expected to have a start position of (48, 48) and a "door" object centred at
        // (112, 64). An unknown object name gives null.
        assertEquals(new Vector2(48, 48), manager.getStartPosition());
        assertEquals(new Vector2(112, 64), MapManager.getObjectCenterPos("door"));
        assertNull(MapManager.getObjectCenterPos("window"));
        assertEquals(4, manager.getCurrentMapLayer(MapManager.BLOCKED).getWidth());
        assertNotNull(MapManager.getMapLayer(MapManager.OBJECTS));

        // Map b has no objects, so hasObjects is false and the start position is null.
        TiledMap b = MapManager.load("maps/b.tmx");
        assertTrue(manager.isMap("maps/b.tmx"));
        assertFalse(MapManager.hasObjects());
        assertNull(manager.getStartPosition());
        // Loading a again returns the cached instance and makes it current again. The history
        // keeps its first-insertion order a, b, with no duplicate entry.
        assertSame(a, MapManager.load("maps/a.tmx"));
        assertEquals("maps/a.tmx", MapManager.getCurrentMapPath());
        assertEquals(Arrays.asList("maps/a.tmx", "maps/b.tmx"), new ArrayList<String>(manager.getNavigation().getNavigationHistory().keySet()));
        assertNotSame(a, b);

        TiledMapTileLayer layer = manager.getCurrentMapLayer(MapManager.BLOCKED);
        GridElement cell = new GridElement();
        // A 70-wide span starting at x 47 on row 1 fills columns 1 and 2 and leaves column 3
        // empty. The same cell object is placed in each filled position.
        MapManager.setCell(new Vector2(47, 32), layer, cell, 70);
        assertSame(cell, layer.getCell(1, 1));
        assertSame(cell, layer.getCell(2, 1));
        assertNull(layer.getCell(3, 1));
    }

    @Test
    public void aDroppedMapIsLoadedAgainAndPartTilesAreNotFilled() {
        TiledMap a = MapManager.load("maps/a.tmx");
        // Dropping the held map makes getMap load it again: the result is a new instance and
        // becomes the current map.
        manager.getNavigation().getCurrentMapHolder().map = null;
        TiledMap reloaded = manager.getNavigation().getMap();
        assertNotNull(reloaded);
        assertNotSame(a, reloaded);
        assertSame(reloaded, MapManager.getCurrentMap());

        TiledMapTileLayer layer = manager.getCurrentMapLayer(MapManager.BLOCKED);
        // A 31-wide span at x 0 is expected to fill no cell at all.
        MapManager.setCell(new Vector2(0, 32), layer, new GridElement(), 31);
        assertNull(layer.getCell(0, 1));
    }

    @Test
    public void tiledBackgroundRendersThroughTheEngineAndSetsTheCameraArea() {
        Stage stage = StageFactory.createOrtho(480, 800);
        TiledBackgroundMap background = new TiledBackgroundMap();
        background.setMapPath("maps/a.tmx");
        background.setMapPath(" ");
        background.display(stage);
        OrthoRenderer renderer = (OrthoRenderer) GameEngine.getRenderer();
        // Displaying the background hands its camera to the engine's orthographic renderer.
        assertSame(background.getCam(), renderer.getCam());
        GameEngine.render(1 / 30f);
        assertEquals(new Vector2(0, 0), CameraUtils.getPointZero());
        assertTrue(CameraUtils.isPointInCameraView(new Vector2(10, 10)));
        assertFalse(CameraUtils.isPointInCameraView(new Vector2(-1, 10)));
        CameraUtils.setCameraZoom(2);
        // Before zooming, point zero is (0, 0), so the camera centre is (240, 400). At zoom 2 the
        // view is 960 by 1600, and its bottom-left corner is 240 - 480 = -240 and 400 - 800 =
        // -400.
        assertEquals(new Vector2(-240, -400), CameraUtils.getPointZero());
        assertEquals(960, CameraUtils.getResultWidth(), 0f);
        // Resetting the zoom and disposing keeps camera state from carrying into other tests.
        CameraUtils.resetCameraZoom();
        background.dispose();
    }
}
