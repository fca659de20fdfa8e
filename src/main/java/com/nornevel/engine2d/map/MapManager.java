/*
 * Loads Tiled maps and reads their layers and named objects, with a NavigationManager that stores
 * one holder per loaded path and tracks the current one. Most accessors are static and reach the
 * singleton through INSTANCE, so the bean's init must have run before any of them is used. loadMap
 * either loads a map and registers it, or switches to a cached one, and then every layer and
 * object lookup reads the current map.
 */
package com.nornevel.engine2d.map;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Vector2;
import com.nornevel.di.Bean;
import com.nornevel.di.BeanScope;
import com.nornevel.di.Init;

import java.util.Iterator;

@Bean(scope = BeanScope.SINGLETON)
public class MapManager {

  public static final String BLOCKED = "BLOCKED";
  public static final String OBJECTS = "OBJECTS";
  public static final String SEA = "SEA";
  public static final String WATER = "WATER";
  public static final String OBJECT_START_POINT = "startpoint";

  private static MapManager INSTANCE;

  /**
   * One history per manager; the static helpers use the instance in INSTANCE.
   */
  private final NavigationManager navigation = new NavigationManager();

  public NavigationManager getNavigation() {
    return navigation;
  }

  @Init
  private void init() {
    INSTANCE = this;
  }

  /**
   * The named layer must be a tile layer or the cast throws; an unknown name gives null.
   */
  public TiledMapTileLayer getCurrentMapLayer(String layerName) {
    TiledMap currentMap = navigation.getMap();
    MapLayers layers = currentMap.getLayers();
    return (TiledMapTileLayer) layers.get(layerName);
  }

  public static MapLayer getMapLayer(String layerName) {
    TiledMap currentMap = getNav().getMap();
    MapLayers layers = currentMap.getLayers();
    return layers.get(layerName);
  }

  private static NavigationManager getNav() {
    return get().getNavigation();
  }

  public static TiledMap load(String path) {
    return INSTANCE.loadMap(path);
  }

  public TiledMap loadMap(String path) {
    NavigationManager navigationHistory = getNav();
    // A path is read from disk again when it is unknown, or when its holder has no map.
    if (!navigationHistory.containsKey(path) || navigationHistory.get(path).getMap() == null) {
      TmxMapLoader mapLoader = new TmxMapLoader();
      TiledMap map = mapLoader.load(path);
      // addMap also makes the new holder current, so getCurrentMap below returns this map.
      navigationHistory.addMap(path, map);
    } else {
      navigationHistory.setAsCurrent(path);
    }
    return getCurrentMap();
  }

  public static void setCell(Vector2 pos, TiledMapTileLayer currentMapLayer, GridElement cell, float width) {
    int tileWidth = currentMapLayer.getTileWidth();
    int tileHeight = currentMapLayer.getTileHeight();
    // Whole tiles only: width 100 with tileWidth 32 gives 3, and a width below one tile gives 0,
    // so no cell is set.
    float fields = (int) (width / tileWidth);
    // Rounds to the nearest tile; for example, pos.x 70 with tileWidth 32 gives column 2, so with
    // 3 fields, columns 2 to 4 are set in a single row.
    int tmpX = Math.round(pos.x / tileWidth);
    int tmpY = Math.round(pos.y / tileHeight);
    for (int f = 0; f < fields; f++) {
      int blockX = tmpX + f;
      currentMapLayer.setCell(blockX, tmpY, cell);
    }
  }

  public static TiledMap getCurrentMap() {
    return getNav().getMap();
  }

  public static boolean hasObjects() {
    return getNav().hasObjects();
  }

  public static String getCurrentMapPath() {
    return getNav().getCurrentKeyPath();
  }

  public static MapManager get() {
    return INSTANCE;
  }

  public Vector2 getStartPosition() {
    return getNav().getHeroPosition();
  }

  /**
   * Returns the first rectangle object in the OBJECTS layer whose name matches; other shapes are
   * skipped. It gives null when there is no such layer or no match.
   */
  public static RectangleMapObject getObject(TiledMap map, String objectName) {
    MapLayer objectsLayer = map.getLayers().get(OBJECTS);
    if (objectsLayer != null) {
      Iterator<MapObject> iterator = objectsLayer.getObjects().iterator();
      while (iterator.hasNext()) {
        MapObject obj = iterator.next();
        if (obj instanceof RectangleMapObject) {
          if (objectName.equals(obj.getName())) {
            return (RectangleMapObject) obj;
          }
        }
      }
    }
    return null;
  }

  public boolean isMap(String mapName) {
    // Exact match against the path the current map was loaded with.
    return getCurrentMapPath().equals(mapName);
  }

  public static RectangleMapObject getObject(String objName) {
    return getObject(getCurrentMap(), objName);
  }

  public static Vector2 getObjectCenterPos(String key) {
    RectangleMapObject object = getObject(key);
    // Builds a new vector on each call; it gives null when no such object exists.
    return object != null ? object.getRectangle().getCenter(new Vector2()) : null;
  }

}
