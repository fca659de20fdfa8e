/*
 * Builds a sprite-backed game object. The constructor stores the type and the action list, then
 * asks the texture pool for the region given by the type's map, x, y, width and height, and wraps
 * that region in a new sprite.
 */
package com.nornevel.engine2d.domain;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.nornevel.engine2d.pools.TexturePool;

import java.util.ArrayList;
import java.util.List;

public class GameObject extends AnimatedObject {

    private String key;
    private String name;
    private List<GameObjectAction> actions = new ArrayList<GameObjectAction>();
    private GameObjectType type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list passed in replaces the empty default list and is kept by reference, not copied.
     * build runs last, so the type field is already set when the sprite is made.
     */
    public GameObject(GameObjectType type, List<GameObjectAction> action) {
        this.type = type;
        this.actions = action;
        build(type);
    }

    public List<GameObjectAction> getActions() {
        return actions;
    }

    public void setActions(List<GameObjectAction> actions) {
        this.actions = actions;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public GameObjectType getType() {
        return type;
    }

    /**
     * Only replaces the field; the sprite built from the earlier type stays as it is.
     */
    public void setType(GameObjectType type) {
        this.type = type;
    }

    protected void build(GameObjectType type) {
        TextureRegion textureRegion = getTextureRegion(type);
        this.setSprite(new Sprite(textureRegion));
    }

    private TextureRegion getTextureRegion(GameObjectType type) {
        return TexturePool.getTextureRegion(type.map, type.x, type.y, type.width, type.height);
    }

}
