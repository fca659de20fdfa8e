/*
 * Computes a square field size and a bottom-left start point so that a grid of columnCount by
 * rowCount fields fits the current screen and is centred on it. getFieldSize works out the size
 * from the screen dimensions, padding and offsets on first use and then caches it. Screen changes
 * after that point have no effect unless setFieldSize replaces the cached value. The position of
 * any field is the start point plus its index times (field size + padding) on each axis.
 */
package com.nornevel.engine2d.framework.view.component;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.nornevel.engine2d.tools.view.Ratio;

/**
 * Helper class used to caulcate coordinates and field size;
 *
 *
 */
public class BoardViewHelper {

    private Integer fieldSize;
    private int fieldPadding = (int) Ratio.getSize(4);
    /**
     * Vertical space reserved when the field size is computed; the start point does not use it.
     */
    private int yOffset = 60;
    private int topOffset = 0;
    private int leftOffset = 0;
    private final float rowCount;
    private final float columnCount;

    public void setFieldSize(Integer fieldSize) {
        this.fieldSize = fieldSize;
    }

    public BoardViewHelper(float rowCount, float columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public void setFieldPadding(int fieldPadding) {
        this.fieldPadding = fieldPadding;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
    }

    /**
     * The column maps to x and the row maps to y.
     */
    public Vector2 getPosition(float column, float row) {
        return calculatePosition(column, row);
    }

    public Vector2 calculatePosition(float xPos, float yPos) {
        Vector2 startPoint = calculateStartingPointForPosition(columnCount, rowCount);

        // Example: a 800x480 screen, 8 columns, 6 rows, padding 4, yOffset 60 and no offsets give
        // a field size of 66 and a start of (120, 30), so field (2, 1) sits at (120+132+8,
        // 30+66+4) = (260, 100).
        float x = startPoint.x + (getFieldSize() * xPos) + (getFieldPadding() * xPos);
        float y = startPoint.y + (getFieldSize() * yPos) + (getFieldPadding() * yPos);
        return new Vector2(x, y);
    }

    public Vector2 calculateStartingPointForPosition(float columnCount, float rowCount) {
        // The (int) casts drop fractions, so the board's width and height are whole pixels.
        float boardWidth = (int) ((getFieldSize() + getFieldPadding()) * columnCount);
        float boardHeight = (int) ((getFieldSize() + getFieldPadding()) * rowCount);

        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        // x is leftOffset plus half the leftover width, which centres the board in the area to the
        // right of leftOffset. y is centred in the height left after topOffset.
        float xOp = (screenWidth - boardWidth - leftOffset) / 2;
        float yOp = (screenHeight - boardHeight - topOffset) / 2;

        return new Vector2(leftOffset + xOp, yOp);
    }

    public float getFieldSize() {
        // The size is computed only once; passing null to setFieldSize makes it be computed again
        // from the current screen.
        if (fieldSize == null) {
            int heightOffset = getYOffset();
            int screenWidth = getScreenWidth();
            int screenHeight = getScreenHeight();
            float boardX = (screenWidth - leftOffset);
            float boardY = (screenHeight - heightOffset);
            // Each axis gets its room minus one padding per field, divided evenly; for 800 width,
            // 8 columns and padding 4 that is (800-32)/8 = 96.
            float sizeX = (int) ((boardX - (columnCount * getFieldPadding())) / columnCount);
            float sizeY = (int) ((boardY - (rowCount * getFieldPadding())) / rowCount);
            // Taking the smaller size keeps square fields inside both dimensions; with sizeX 96
            // and sizeY 66 the fields are 66 pixels.
            fieldSize = (int) Math.min(sizeX, sizeY);
        }
        return fieldSize;
    }

    private int getYOffset() {
        return yOffset;
    }

    int getScreenHeight() {
        return Gdx.graphics.getHeight();
    }

    int getScreenWidth() {
        return Gdx.graphics.getWidth();
    }

    public int getFieldPadding() {
        return fieldPadding;
    }

}
