/*
 * Holds a board's row and column counts together with the background engine that draws behind it.
 * All three references are set once in the constructor and never reassigned.
 */
package com.nornevel.engine2d.framework.view.component;

import com.nornevel.engine2d.framework.view.main.background.BackgroundViewEngine;

/**
 * The size of a board and the engine that draws the background behind it.
 */
public class BoardModel {

    private final int rowSize;
    private final int columnSize;
    private final BackgroundViewEngine viewEngine;

    public BoardModel(int rowSize, int columnSize, BackgroundViewEngine viewEngine) {
        this.rowSize = rowSize;
        this.columnSize = columnSize;
        this.viewEngine = viewEngine;
    }

    public int getRowSize() {
        return rowSize;
    }

    public int getColumnSize() {
        return columnSize;
    }

    public BackgroundViewEngine getViewEngine() {
        return viewEngine;
    }
}
