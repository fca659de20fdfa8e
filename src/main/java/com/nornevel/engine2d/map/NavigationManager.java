/*
 * Caches loaded maps by path in insertion order, with each holder keeping its map, its path,
 * whether it has an OBJECTS layer, and a hero position. Exactly one holder is current; addMap and
 * setAsCurrent change it, and the getters read it. Those getters need a current holder, so addMap
 * or setAsCurrent must have picked one first.
 */
package com.nornevel.engine2d.map;

import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.nornevel.engine2d.stores.TmpStore;

import java.util.LinkedHashMap;
import java.util.Map;

public class NavigationManager {

  public static class MapDataHolder extends TmpStore.TmpEntry {
    public TiledMap map;
    public String path;
    public Vector2 heroPosition;
    public boolean hasObjects;

    public TiledMap getMap() {
      return map;
    }

    public String getPath() {
      return path;
    }

    public Vector2 getHeroPosition() {
      return heroPosition;
    }
  }

  /**
   * Insertion-ordered, and putting an existing path again keeps its original place.
   */
  private final Map<String, MapDataHolder> navigationHistory = new LinkedHashMap<>();

  private MapManager mapManager;
  /**
   * Null until the first addMap.
   */
  private MapDataHolder currentMapHolder;

  public Map<String, MapDataHolder> getNavigationHistory() {
    return navigationHistory;
  }

  public MapDataHolder getCurrentMapHolder() {
    return currentMapHolder;
  }

  /**
   * A holder without a map is reloaded through MapManager, whose addMap puts a fresh holder in
   * place and makes it current, so the reloaded map comes from that new holder.
   */
  public TiledMap getMap() {
    if (currentMapHolder.getMap() == null) {
      MapManager.load(currentMapHolder.getPath());
    }
    return currentMapHolder.getMap();
  }

  public boolean containsKey(String path) {
    return navigationHistory.containsKey(path);
  }

  public MapDataHolder get(String path) {
    return navigationHistory.get(path);
  }

  public void remove(String path) {
    navigationHistory.remove(path);
  }

  /**
   * Unknown paths are ignored and the current holder stays as it was.
   */
  public void setAsCurrent(String path) {
    if (containsKey(path)) {
      currentMapHolder = navigationHistory.get(path);
    }
  }

  public void addMap(String path, TiledMap map) {
    MapDataHolder holder = new MapDataHolder();
    holder.map = map;
    holder.path = path;
    holder.hasObjects = map.getLayers().get(MapManager.OBJECTS) != null;
    navigationHistory.put(path, holder);
    setAsCurrent(path);
    // A new holder has no hero position, so this sets it to the start point's center, or leaves it
    // null if the map has no startpoint object.
    if(holder.getHeroPosition() == null) {
      holder.heroPosition = getStartPosition(map);
    }
  }

  private Vector2 getStartPosition(TiledMap map) {
    Vector2 center;
    RectangleMapObject startPointRectMapObject = MapManager.getObject(map, MapManager.OBJECT_START_POINT);
    if (startPointRectMapObject != null) {
      Rectangle startPositionRect = startPointRectMapObject.getRectangle();
      center = startPositionRect.getCenter(new Vector2());
    } else {
      center = null;
    }
    return center;
  }

  public boolean hasObjects() {
    return currentMapHolder.hasObjects;
  }

  public String getCurrentKeyPath() {
    return currentMapHolder.path;
  }

  public Vector2 getHeroPosition() {
    return currentMapHolder.getHeroPosition();
  }

  public boolean hasCurrentHeroPosition() {
    return getHeroPosition() != null;
  }

  public void setHeroPosition(Vector2 pos) {
    // Stores a copy, so later changes to the caller's vector do not move the saved position.
    currentMapHolder.heroPosition = pos.cpy();
  }
}
