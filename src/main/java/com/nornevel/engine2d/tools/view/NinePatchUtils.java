/*
 * Builds nine-patch drawables from a pooled texture, cutting the same border size from each of the
 * four edges and scaling the patch by the camera zoom read at creation. Unlike
 * TexturePool.getNinePatchDrawable, each call returns a new drawable that is not cached.
 */
package com.nornevel.engine2d.tools.view;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.pools.TexturePool;

public final class NinePatchUtils {

    public static NinePatchDrawable getDrawable(String filePath, int size) {
        return new NinePatchDrawable(getWPatch(filePath, size));
    }

    private static NinePatch getWPatch(String path, int size) {
        final Texture texture = TexturePool.getTexture(path);
        final TextureRegion textureRegion = new TextureRegion(texture);
        final NinePatch ninePatch = new NinePatch(textureRegion, size, size, size, size);
        ninePatch.scale(CameraUtils.getZoom(), CameraUtils.getZoom());
        return ninePatch;
    }

}
