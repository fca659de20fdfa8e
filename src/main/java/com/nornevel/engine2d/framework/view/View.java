package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.nornevel.engine2d.pools.TexturePool;

/**
 * Something shown on a stage. A view with no actors of its own has nothing to hide, and removing
 * it lets go of what it holds.
 */
public abstract class View implements IView {

    /**
     * Removal goes through dispose, so a subclass freeing things in dispose has them freed on
     * removal too.
     */
    public void remove() {
        dispose();
    }

    public void setVisible(boolean visible) {
        // no actors of its own to show or hide
    }

    public void dispose() {
        // holds nothing by default
    }

    /**
     * The atlas at the internal path, shared through the texture pool.
     */
    protected TextureAtlas getAtlas(String path) {
        return TexturePool.getAtlas(path);
    }
}
