package com.nornevel.engine2d.domain;

/**
 * Where the image of a kind of game object lies: the texture file and the region in it.
 */
public class GameObjectType {

    public String map;
    /**
     * x and y place the region in the texture; width and height size it.
     */
    public int x;
    public int y;
    public int width;
    public int height;
}
