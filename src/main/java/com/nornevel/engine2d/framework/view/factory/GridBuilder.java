/*
 * Builds a Grid from fluent settings: size, alpha and a style prototype. These may be set in any
 * order before grid() is called, and each setter returns the builder for chaining.
 */
package com.nornevel.engine2d.framework.view.factory;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.nornevel.engine2d.framework.view.component.Grid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds a grid of image buttons, columns by rows, each with its own copy of the style prototype.
 */
public class GridBuilder {

    private int columns;
    private int rows;
    /**
     * Used as the base element alpha when setAlpha is never called.
     */
    private float alpha = 1f;
    private ImageButton.ImageButtonStyle styleProto = new ImageButton.ImageButtonStyle();

    public GridBuilder setSize(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        return this;
    }

    public GridBuilder setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public GridBuilder styleProto(ImageButton.ImageButtonStyle styleProto) {
        this.styleProto = styleProto;
        return this;
    }

    public Grid grid() {
        HashMap<Integer, List<ImageButton>> map = new HashMap<Integer, List<ImageButton>>();
        for (int column = 0; column < columns; column++) {
            List<ImageButton> fields = new ArrayList<ImageButton>();
            for (int row = 0; row < rows; row++) {
                // Each button gets its own copy of the prototype style, so replacing a field in
                // one button's style leaves the others and the prototype untouched; with 3 columns
                // and 2 rows, six copies are made.
                fields.add(new ImageButton(new ImageButton.ImageButtonStyle(styleProto)));
            }
            map.put(column, fields);
        }
        Grid grid = new Grid(map);
        grid.setBaseElementAlpha(alpha);
        return grid;
    }
}
