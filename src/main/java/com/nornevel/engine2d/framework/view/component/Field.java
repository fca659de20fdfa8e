package com.nornevel.engine2d.framework.view.component;

/**
 * One field of a board, by column and row.
 */
public class Field {

    private final int column;
    private final int row;

    /**
     * Column comes before row, as in getPositionOfElement.
     */
    public Field(int column, int row) {
        this.column = column;
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }
}
