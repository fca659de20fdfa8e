package com.nornevel.engine2d.framework.view.component;

import com.badlogic.gdx.math.Vector2;

/**
 * What a grid tells of its fields.
 */
public interface GridDataProvider {

    /**
     * One float serves as the size of every field.
     */
    float getElementSize();

    /**
     * The lower left corner of the field, or null when there is none.
     */
    Vector2 getPositionOfElement(Integer column, Integer row);
}
