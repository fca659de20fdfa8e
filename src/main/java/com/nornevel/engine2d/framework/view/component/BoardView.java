/*
 * Builds a board screen on top of BackgroundView. The constructor loads two texture atlases into
 * one skin and creates a BoardViewHelper sized from the model's row and column counts. display
 * then has GridBuilder make a Grid, sizes it and centres it with the helper's values, and adds it
 * to the stage. The selection and position methods take (row, column) and pass them on to Grid in
 * (column, row) order. The grid only exists after display, so setSelected, getFieldPosition and
 * clear must not be called before it.
 */
package com.nornevel.engine2d.framework.view.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.view.factory.GridBuilder;
import com.nornevel.engine2d.framework.view.main.BackgroundView;

import java.util.List;

/**
 * Displays a board model as a grid of fields.
 */
public class BoardView extends BackgroundView {

    private Command<Object> command;
    private final BoardModel model;
    private Grid grid;
    private final BoardViewHelper helper;
    private final TextureAtlas atlas;
    protected final Skin skin;

    protected BoardViewHelper getHelper() {
        return helper;
    }

    protected Grid getGrid() {
        return grid;
    }

    public BoardView(BoardModel model) {
        super(model.getViewEngine());
        this.model = model;
        this.helper = new BoardViewHelper(model.getRowSize(), model.getColumnSize());
        this.atlas = getAtlas("data/pack.atlas");
        final TextureAtlas unitAtlas = getAtlas("data/unit.atlas");
        this.skin = new Skin();
        // Regions from both atlases go into one skin, so getDrawable can find field textures by
        // name in either atlas.
        skin.addRegions(atlas);
        skin.addRegions(unitAtlas);
    }

    @Override
    public void display(Stage stage) {
        super.display(stage);
        // GridBuilder takes columns first, then rows, unlike the model's (row, column) order used
        // elsewhere in this class.
        grid = new GridBuilder().setSize(this.model.getColumnSize(), this.model.getRowSize()).
                setAlpha(getAlpha()).
                styleProto(getStyle()).
                grid();
        grid.setFieldSize(helper.getFieldSize());
        grid.setPadding(helper.getFieldPadding());
        // The helper computes the bottom-left corner that centres a board of this many fields on
        // the screen.
        Vector2 startPoint = helper.calculateStartingPointForPosition(this.model.getColumnSize(), this.model.getRowSize());
        grid.setPosition(startPoint);
        // With the default null, Grid.draw registers no drop targets, so subclasses must override
        // getDragAndDrop to enable dropping.
        grid.setDragAndDrop(getDragAndDrop());
        grid.draw(stage);
    }

    protected DragAndDrop getDragAndDrop() {
        return null;
    }

    protected float getAlpha() {
        return 1.0f;
    }

    /**
     * A field is drawn with the "up" drawable at rest and the "down" drawable while pressed.
     */
    protected ImageButton.ImageButtonStyle getStyle() {
        Drawable fieldDrawDown = getFieldDrawableDown();
        Drawable fieldDrawUp = getFieldDrawableUp();
        ImageButton.ImageButtonStyle fieldStyle = new ImageButton.ImageButtonStyle();
        fieldStyle.up = fieldDrawUp;
        fieldStyle.down = fieldDrawDown;
        return fieldStyle;
    }

    protected Drawable getFieldDrawableUp() {
        return skin.getDrawable("field");
    }

    protected Drawable getFieldDrawableDown() {
        return skin.getDrawable("field-grey");
    }

    /**
     * The arguments swap here because Grid.select expects the column first.
     */
    public void setSelected(int row, int column, String textureNameAsColor) {
        this.grid.select(column, row, textureNameAsColor);
    }

    public void setSelected(int row, int column, String textureNameAsColor, Color color) {
        this.grid.select(column, row, textureNameAsColor, color);
    }

    /**
     * Every listed field gets the same texture and tint.
     */
    public void setSelected(List<Field> boardFields, Color color) {
        for (Field field : boardFields) {
            this.grid.select(field.getColumn(), field.getRow(), "field-selected-blue", color);
        }
    }

    public Vector2 getFieldPosition(Field f) {
        return this.grid.getPositionOfElement(f.getColumn(), f.getRow());
    }

    /**
     * Resets every field to the plain "field" texture and a white tint, which removes any colour
     * set by setSelected.
     */
    public void clear() {
        this.grid.selectAll("field", Color.WHITE);
    }
}
