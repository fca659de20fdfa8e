/*
 * Lays out a map of ImageButtons as a grid and routes touches and drops on them to command
 * objects. Each map value is one column's list of buttons, indexed by row. Layout uses a list's
 * position in the iteration order of map.values() as its column, while lookups such as
 * getFieldImage and select use the map key. The first draw sizes, positions and adds every button,
 * and also attaches its touch listener, base alpha and, if a DragAndDrop was set, its drop target.
 * After that, draw and the size, padding and position setters only redraw sizes and positions.
 * Touches go to each registered GridOnclickListener, and drops go to the single DropCommand.
 */
package com.nornevel.engine2d.framework.view.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.pools.TexturePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An utility class that helps to put elements on grid. See
 * {@link com.nornevel.engine2d.framework.view.component.Grid.GridOnclickListener}
 * to more details.
 */
public class Grid implements GridDataProvider {

    private DragAndDrop dragAndDrop;
    private final List<GridOnclickListener> listeners = new ArrayList<GridOnclickListener>();
    /**
     * Maps a column key to that column's buttons, in row order.
     */
    private final HashMap<Integer, List<ImageButton>> map;
    private float elementSize;
    private float xStartPos;
    private float yStartPos;
    private int fieldPadding;
    /**
     * Once true, draw only repositions buttons and the layout setters redraw straight away;
     * listeners, alpha and drop targets are not attached again.
     */
    private boolean rendered;
    /**
     * Only draw(Stage) sets this; it stays null after draw(Group), and hideAll, showAll and
     * setAlpha need it.
     */
    private Group rootGroup;
    /**
     * Applied to each button at its first draw and restored after the highlight shown while
     * dragging over a field.
     */
    private float alpha = 1;
    /**
     * When true, getPos counts from the far end, which mirrors both axes.
     */
    private boolean flip;
    private DropCommand dropCommand;

    @Override
    public float getElementSize() {
        return elementSize;
    }

    public void setDropCommand(DropCommand dropCommand) {
        this.dropCommand = dropCommand;
    }

    public void setDragAndDrop(DragAndDrop dragAndDrop) {
        this.dragAndDrop = dragAndDrop;
    }

    public Grid(HashMap<Integer, List<ImageButton>> map) {
        this.map = map;
    }

    public boolean isRendered() {
        return rendered;
    }

    /**
     * Before the first draw this only stores the size, which draw later uses; it returns this so
     * calls can be chained.
     */
    public GridDataProvider setFieldSize(float elementSize) {
        this.elementSize = elementSize;
        if (isRendered()) {
            redraw();
        }
        return this;
    }

    /**
     * Display grid on stage.
     *
     * @param stage
     */
    public void draw(Stage stage) {
        // A new group is made on each call, but buttons are added to a group only on the first
        // call, when the grid is not yet rendered.
        rootGroup = new Group();
        draw(rootGroup);
        stage.addActor(rootGroup);
    }

    /**
     * Display grid on group.
     *
     * @param group
     */
    public void draw(Group group) {
        if (!isRendered()) {
            // The raw copy fixes one iteration order for the loop, and that order decides each
            // list's column index.
            List<List<ImageButton>> columnElements = new ArrayList(map.values());
            for (int columnIndex = 0; columnIndex < columnElements.size(); columnIndex++) {
                List<ImageButton> rowElements = columnElements.get(columnIndex);
                for (int rowIndex = 0; rowIndex < rowElements.size(); rowIndex++) {
                    ImageButton imageButton = rowElements.get(rowIndex);
                    imageButton.setHeight(elementSize);
                    imageButton.setWidth(elementSize);
                    imageButton.setPosition(xStartPos + getPos(columnIndex, columnElements.size()), yStartPos + getPos(rowIndex, rowElements.size()));
                    imageButton.addListener(getListener(imageButton, columnIndex, rowIndex));
                    group.addActor(imageButton);
                    // Actions.alpha with no duration sets the button's base alpha the next time
                    // the button acts.
                    imageButton.addAction(Actions.alpha(alpha));
                    // Drop targets are registered only here, so setDragAndDrop must be called
                    // before the first draw.
                    if (dragAndDrop != null) {
                        addDropHandler(imageButton, columnIndex, rowIndex);
                    }
                }
            }
            rendered = true;
            return;
        }
        redraw();
    }

    private void addDropHandler(ImageButton imageButton, int columnIndex, int rowIndex) {
        dragAndDrop.addTarget(new DragAndDrop.Target(imageButton) {
            @Override
            public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                // While a payload is dragged over the field, it fades to full opacity over 0.3 s
                // and then back to the base alpha. Returning true accepts the payload, so drop is
                // called on release.
                imageButton.addAction(Actions.sequence(Actions.alpha(1f, .3f), Actions.alpha(alpha, .3f)));
                return true;
            }

            @Override
            public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                // Without a DropCommand, drops are accepted but ignored. The one command instance
                // has its fields overwritten on each drop and then runs with the target button.
                if (dropCommand != null) {
                    dropCommand.setSource(source);
                    dropCommand.setPayload(payload);
                    dropCommand.setX(x);
                    dropCommand.setY(y);
                    dropCommand.setColumn(columnIndex);
                    dropCommand.setRow(rowIndex);
                    dropCommand.setPointer(pointer);
                    dropCommand.execute(imageButton);

                }
            }
        });
    }

    public void redraw() {
        if (!isRendered()) {
            // redraw only moves and resizes buttons that draw has already added, so an unrendered
            // grid is rejected.
            throw new UnsupportedOperationException("Render grid first.");
        }
        List<List<ImageButton>> columnElements = new ArrayList(map.values());
        for (int columnIndex = 0; columnIndex < columnElements.size(); columnIndex++) {
            List<ImageButton> rowElements = columnElements.get(columnIndex);
            for (int rowIndex = 0; rowIndex < rowElements.size(); rowIndex++) {
                ImageButton imageButton = rowElements.get(rowIndex);
                imageButton.setHeight(elementSize);
                imageButton.setWidth(elementSize);
                imageButton.setPosition(xStartPos + getPos(columnIndex, columnElements.size()), yStartPos + getPos(rowIndex, rowElements.size()));
            }
        }
    }

    private EventListener getListener(final ImageButton imageButton, final int column, final int row) {
        return new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                for (GridOnclickListener clickListener : listeners) {
                    // Every listener gets the same cell; clickedField holds the column in x and
                    // the row in y.
                    clickListener.setClickedField(new Vector2(column, row));
                    clickListener.setColumn(column);
                    clickListener.setRow(row);
                    clickListener.execute(Grid.this);
                }
                // Returning true claims the touch whatever the listeners return from execute.
                return true;
            }

        };
    }

    private float getPos(int index, int maxSize) {
        // Example with padding 4 and size 66 in a line of 8: index 2 gives 2*70 = 140, or
        // (8-2-1)*70 = 350 when flipped.
        return (flip ? maxSize - index - 1 : index) * (fieldPadding + elementSize);
    }

    public GridDataProvider setPadding(int fieldPadding) {
        this.fieldPadding = fieldPadding;
        if (isRendered()) {
            redraw();
        }
        return this;
    }

    public GridDataProvider setPosition(float xPos, float yPos) {
        this.xStartPos = xPos;
        this.yStartPos = yPos;
        if (isRendered()) {
            redraw();
        }
        return this;
    }

    public GridDataProvider addListener(GridOnclickListener gridOnclickListener) {
        listeners.add(gridOnclickListener);
        return this;
    }

    /**
     * Set x and y position of left bottom field on grid.
     *
     * @param startPoint
     * @return
     */
    public GridDataProvider setPosition(Vector2 startPoint) {
        // The point is the bottom-left corner of field (0, 0) before flipping, and every other
        // field is offset from it.
        return setPosition(startPoint.x, startPoint.y);
    }

    /**
     * Get image element from list
     *
     * @param column
     * @param row
     * @return image or null if grid don't have element
     */
    public ImageButton getFieldImage(int column, int row) {
        // This returns null when the column key is missing or the row is past the end of that
        // column's list.
        return map.containsKey(column) && map.get(column).size() > row ? map.get(column).get(row) : null;
    }

    public void select(int column, int row, String textureName) {
        select(column, row, textureName, null);
    }

    /**
     * Set texture as selected for choosen element.
     *
     * @param column
     * @param row
     * @param textureName
     */
    public void select(Integer column, Integer row, String textureName, Color color) {
        ImageButton fieldImage = getFieldImage(column, row);
        if (fieldImage != null) {
            // Only the "up" drawable changes, so the pressed look stays the same. A null color
            // keeps the current tint.
            fieldImage.getStyle().up = TexturePool.getDrawable(TexturePool.TexturePack.PACK, textureName);
            if (color != null) {
                fieldImage.setColor(color);
            }
        }
    }

    public void selectAll(String textureName) {
        selectAll(textureName, null);
    }

    @Override
    public Vector2 getPositionOfElement(Integer column, Integer row) {
        ImageButton fieldImage = getFieldImage(column, row);
        // The position is the button's own x and y in its parent's coordinates, or null if there
        // is no such field.
        return fieldImage != null ? new Vector2(fieldImage.getX(), fieldImage.getY()) : null;
    }

    /**
     * Set texture as selected for all elements.
     *
     * @param textureName
     */
    public void selectAll(String textureName, Color color) {
        for (List<ImageButton> columnElements : map.values()) {
            for (ImageButton fieldImage : columnElements) {
                fieldImage.getStyle().up = TexturePool.getDrawable(TexturePool.TexturePack.PACK, textureName);
                if (color != null) {
                    fieldImage.setColor(color);
                }
            }
        }
    }

    /**
     * This takes effect only for buttons drawn afterwards and for the fade-back after a drag
     * highlight; buttons already shown keep their alpha until then.
     */
    public void setBaseElementAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void remove() {
        for (List<ImageButton> els : map.values()) {
            for (ImageButton imageButton : els) {
                // The buttons leave their parent but stay in the map, so select, selectAll and
                // redraw still change them, and draw does not add them again.
                imageButton.remove();
            }
        }
    }

    public void setFlip(boolean flip) {
        this.flip = flip;
    }

    /**
     * The removed button stays in the map, so getFieldImage and getPositionOfElement still return
     * it.
     */
    public void removeField(int col, int row) {
        List<ImageButton> list = map.get(col);
        if (list != null && list.size() > row) {
            final ImageButton imageButton = list.get(row);
            imageButton.remove();
        }
    }

    public void hideAll() {
        rootGroup.addAction(Actions.hide());
    }

    private void applyToAllFields(Action action) {
        for (List<ImageButton> columns : map.values()) {
            for (ImageButton imageButton : columns) {
                imageButton.addAction(action);
            }
        }
    }

    public void showAll() {
        rootGroup.addAction(Actions.show());
    }

    public void setAlpha(float alpha) {
        // This sets the alpha of the whole group, which is applied on top of each field's own base
        // alpha when it is drawn.
        rootGroup.addAction(Actions.alpha(alpha));
    }

    /**
     * A click callback. Just before each execute, Grid sets the touched column, row and
     * clickedField, then passes itself as the argument; Grid ignores the boolean that execute
     * returns.
     */
    public static abstract class GridOnclickListener implements Command<Grid> {

        private Vector2 clickedField;
        int row;
        int column;

        private void setClickedField(Vector2 clickedField) {
            this.clickedField = clickedField;
        }

        public Vector2 getClickedField() {
            return clickedField;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        @Override
        public abstract boolean execute(Grid grid);

    }

    /**
     * A drop callback. The drop handler fills in the source, payload, coordinates, cell and
     * pointer just before calling execute with the target button, so these values are only
     * meaningful during or after a drop.
     */
    public static abstract class DropCommand implements Command<ImageButton> {

        DragAndDrop.Source source;
        DragAndDrop.Payload payload;
        float x;
        float y;
        int row;
        int column;
        int pointer;

        public DragAndDrop.Source getSource() {
            return source;
        }

        public void setSource(DragAndDrop.Source source) {
            this.source = source;
        }

        public DragAndDrop.Payload getPayload() {
            return payload;
        }

        public void setPayload(DragAndDrop.Payload payload) {
            this.payload = payload;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public int getColumn() {
            return column;
        }

        public void setColumn(int column) {
            this.column = column;
        }

        public int getPointer() {
            return pointer;
        }

        public void setPointer(int pointer) {
            this.pointer = pointer;
        }

    }

}
