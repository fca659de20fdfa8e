package com.nornevel.engine2d.map;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

/**
 * A cell that can be put into a tile layer of a map.
 */
public class GridElement extends TiledMapTileLayer.Cell {
}
