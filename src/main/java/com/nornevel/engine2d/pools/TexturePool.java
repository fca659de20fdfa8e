/*
 * Loads and caches libGDX atlases and textures by path, and builds skin drawables, regions and
 * nine-patches from them. Atlases, textures and nine-patch drawables are kept in static maps keyed
 * by the path string. The first request for a path loads the resource, and later requests return
 * that same object. Skin lookups wrap a cached atlas in a new Skin on each call. dispose releases
 * every cached atlas and texture and empties the maps, so any later getter loads from disk again.
 */
package com.nornevel.engine2d.pools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nornevel.engine2d.CameraUtils;

import java.util.HashMap;
import java.util.Map;

public class TexturePool {

    private static Map<String, TextureAtlas> atlasMap = new HashMap<String, TextureAtlas>();
    private static Map<String, Texture> textureMap = new HashMap<String, Texture>();
    private static Map<String, Drawable> drawableMap = new HashMap<String, Drawable>();

    public static TextureAtlas getAtlas(String path) {
        if (!atlasMap.containsKey(path)) {
            // Gdx.files.internal resolves the path among the internal assets. The atlas and its
            // page textures are created once here and stay in the pool until dispose.
            atlasMap.put(path, new TextureAtlas(Gdx.files.internal(path)));
        }
        return atlasMap.get(path);
    }

    public static Drawable getDrawable(TexturePack pack, String name) {
        Skin skin = getAsSkin(pack);
        return skin.getDrawable(name);
    }

    public static Drawable getDrawable(String packName, String name) {
        final Skin skin = getSkin(packName);
        return skin.getDrawable(name);
    }

    private static Skin getAsSkin(TexturePack pack) {
        final String path = pack.getPath();
        return getSkin(path);
    }

    /**
     * A new Skin is built on every call and filled with all regions of the shared atlas. The Skin
     * is not stored, so each lookup allocates one while the atlas itself is reused.
     */
    private static Skin getSkin(String path) {
        final TextureAtlas atlas = getAtlas(path);
        final Skin skin = new Skin();
        skin.addRegions(atlas);
        return skin;
    }

    public static TextureRegion getTextureRegion(TexturePack pack, String name) {
        Skin skin = getAsSkin(pack);
        return skin.getRegion(name);
    }

    public static NinePatch getNinePatch(TexturePack pack, String name) {
        Skin skin = getAsSkin(pack);
        return skin.getPatch(name);
    }

    public static Texture getTexture(String filePath) {
        return getTexture(filePath, false);
    }

    public static Texture getTexture(String filePath, boolean powerOfTwo) {
        if (!textureMap.containsKey(filePath)) {
            final Texture texture = new Texture(filePath);
            // Clamp-to-edge stops border samples from wrapping to the opposite edge, and linear
            // filtering smooths the texture when it is drawn scaled.
            texture.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);

            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

            textureMap.put(filePath, texture);
        }
        return textureMap.get(filePath);
    }

    /**
     * Atlases dispose their own page textures, and standalone textures are logged by path and
     * disposed. The maps are cleared afterwards so that no getter can return a disposed object.
     */
    public static synchronized void dispose() {
        for (final TextureAtlas atlas : atlasMap.values()) {
            atlas.dispose();
        }

        for (final String textureName : textureMap.keySet()) {
            final Texture texture = textureMap.get(textureName);
            Gdx.app.log(TexturePool.class.getSimpleName(), "dispose " + textureName);
            texture.dispose();
        }

        drawableMap.clear();

        atlasMap.clear();
        textureMap.clear();
    }

    public static Drawable getDrawable(String filePath) {
        final Texture texture = getTexture(filePath);

        final TextureRegion textureRegion = new TextureRegion(texture);
        return new TextureRegionDrawable(textureRegion);
    }

    /**
     * Coordinates are texture pixels with y counted from the top of the image. For example, (32,
     * 0, 16, 16) selects the third 16x16 tile of the first row.
     */
    public static TextureRegion getTextureRegion(String map, int x, int y, int width, int height) {
        final Texture texture = getTexture(map, true);
        return new TextureRegion(texture, x, y, width, height);
    }

    /**
     * The cache is keyed by filePath only, so a later call with a different size returns the patch
     * built with the first size.
     */
    public static Drawable getNinePatchDrawable(String filePath, int size) {
        if (!drawableMap.containsKey(filePath)) {
            drawableMap.put(filePath, createNinePatchDrawable(filePath, size));
        }
        return drawableMap.get(filePath);
    }

    private static NinePatchDrawable createNinePatchDrawable(String filePath, int size) {
        return new NinePatchDrawable(createNinePatch(filePath, size));
    }

    private static NinePatch createNinePatch(String path, int size) {
        final Texture texture = getTexture(path);
        final TextureRegion textureRegion = new TextureRegion(texture);
        final NinePatch ninePatch = new NinePatch(textureRegion, size, size, size, size);
        // The patch is scaled on both axes by the camera zoom read at creation time, so a cached
        // patch keeps that scale after the zoom changes.
        ninePatch.scale(CameraUtils.getZoom(), CameraUtils.getZoom());
        return ninePatch;
    }

    public static enum TexturePack {
        PACK("data/pack.atlas"), ROBINSON("pack/pack.atlas");

        private final String path;

        private TexturePack(String atlas) {
            this.path = atlas;
        }

        public String getPath() {
            return path;
        }
    }

}
