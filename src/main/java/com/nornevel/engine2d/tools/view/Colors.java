package com.nornevel.engine2d.tools.view;

import com.badlogic.gdx.graphics.Color;

/**
 * Colours of the engine's own widgets.
 */
public final class Colors {

    /**
     * Shared mutable instances; changing one changes it for every user.
     */
    public static final Color RED = new Color(1f, 0f, 0f, 1f);
    public static final Color WHITE = new Color(1f, 1f, 1f, 1f);

    private Colors() {
    }
}
