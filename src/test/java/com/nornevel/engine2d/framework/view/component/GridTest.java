/*
 * Tests Grid objects built by GridBuilder on a 480x800 orthographic stage. It checks field
 * placement arithmetic, click and drop callbacks that report a column and row, selection
 * restyling, flipped layout, and out-of-range lookups. It also checks that BoardView centres its
 * grid on the stage. Before each test a new stage is created, along with a style whose up drawable
 * is the "field" region, used as the prototype for every field.
 */
package com.nornevel.engine2d.framework.view.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.engine2d.framework.view.factory.GridBuilder;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.kula.GameTestSupport;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class GridTest {

    private Stage stage;
    private ImageButton.ImageButtonStyle style;

    @Before
    public void stage() {
        GameTestSupport.start();
        stage = StageFactory.createOrtho(480, 800);
        style = new ImageButton.ImageButtonStyle();
        style.up = TexturePool.getDrawable(TexturePool.TexturePack.PACK, "field");
    }

    /**
     * Reads the up drawable's region as a string so the looks of two fields can be compared. The
     * up drawable must be a TextureRegionDrawable.
     */
    private static String region(ImageButton button) {
        return ((TextureRegionDrawable) button.getStyle().up).getRegion().toString();
    }

    /**
     * Every grid made here uses 40-pixel fields with 4 pixels of padding, starts at (10, 20) and
     * has alpha 0.5. Each column or row therefore advances 44 pixels.
     */
    private Grid grid(int columns, int rows) {
        Grid grid = new GridBuilder().setSize(columns, rows).setAlpha(0.5f).styleProto(style).grid();
        grid.setFieldSize(40);
        grid.setPadding(4);
        grid.setPosition(10, 20);
        return grid;
    }

    @Test
    public void gridPlacesFieldsReportsClicksSelectsAndHandsOnDrops() {
        Grid grid = grid(3, 2);
        DragAndDrop dragAndDrop = new DragAndDrop();
        // A drag time of zero lets the simulated drag below start without waiting.
        dragAndDrop.setDragTime(0);
        grid.setDragAndDrop(dragAndDrop);
        final int[] clicked = new int[2];
        grid.addListener(new Grid.GridOnclickListener() {
            @Override
            public boolean execute(Grid source) {
                clicked[0] = getColumn();
                clicked[1] = getRow();
                return true;
            }
        });
        final int[] dropped = new int[2];
        grid.setDropCommand(new Grid.DropCommand() {
            @Override
            public boolean execute(ImageButton target) {
                dropped[0] = getColumn();
                dropped[1] = getRow();
                return true;
            }
        });
        grid.draw(stage);
        stage.act(1f);

        ImageButton field = grid.getFieldImage(2, 1);
        // Worked layout for column 2, row 1: x = 10 + 2 * 44 = 98 and y = 20 + 1 * 44 = 64.
        assertEquals(new Vector2(98, 64), grid.getPositionOfElement(2, 1));
        assertEquals(40, field.getWidth(), 0f);
        assertEquals(0.5f, field.getColor().a, 0f);
        // The listener's getColumn and getRow report the field that was clicked, here column 2 and
        // row 1.
        GameTestSupport.click(stage, field);
        assertEquals("[2, 1]", Arrays.toString(clicked));

        // Selecting changes the region and tint of that one field only. The assertNotSame shows
        // the selected field gets its own style, so the shared prototype is not changed.
        grid.select(1, 0, "field-selected-blue", Color.RED);
        assertEquals(region(grid.getFieldImage(1, 0)), TexturePool.getTextureRegion(TexturePool.TexturePack.PACK, "field-selected-blue").toString());
        assertEquals(Color.RED, grid.getFieldImage(1, 0).getColor());
        assertNotSame(grid.getFieldImage(1, 0).getStyle(), grid.getFieldImage(0, 0).getStyle());
        // selectAll gives every field the same region, so two fields that were styled differently
        // now match.
        grid.selectAll("field-grey", Color.WHITE);
        assertEquals(region(grid.getFieldImage(1, 0)), region(grid.getFieldImage(2, 1)));

        Actor piece = new Actor();
        // The piece sits at (300, 300), well outside the grid's fields, so the drag starts off the
        // grid.
        piece.setBounds(300, 300, 20, 20);
        stage.addActor(piece);
        dragAndDrop.addSource(new DragAndDrop.Source(piece) {
            @Override
            public DragAndDrop.Payload dragStart(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer) {
                DragAndDrop.Payload payload = new DragAndDrop.Payload();
                payload.setDragActor(new Actor());
                return payload;
            }
        });
        Vector2 from = stage.stageToScreenCoordinates(new Vector2(310, 310));
        // The drop point (74, 84) resolves to column 1 and row 1. Column 1 spans x 54 to 94, which
        // is 10 + 44, and row 1 spans y 64 to 104, which is 20 + 44.
        Vector2 to = stage.stageToScreenCoordinates(new Vector2(74, 84));
        stage.touchDown((int) from.x, (int) from.y, 0, 0);
        // A first 20-pixel move starts the drag at the source before the pointer jumps to the
        // target.
        stage.touchDragged((int) from.x + 20, (int) from.y, 0);
        stage.touchDragged((int) to.x, (int) to.y, 0);
        stage.touchUp((int) to.x, (int) to.y, 0, 0);
        assertEquals("[1, 1]", Arrays.toString(dropped));

        // With flip enabled, field (0, 0) of a 3x2 grid takes the place of (2, 1) in the normal
        // layout, so both axes are reversed.
        Grid flipped = grid(3, 2);
        flipped.setFlip(true);
        flipped.draw(stage);
        assertEquals(new Vector2(98, 64), flipped.getPositionOfElement(0, 0));
        flipped.setPosition(0, 0);
        // At origin (0, 0) the flipped (0, 0) field sits at 2 * 44 = 88 and 1 * 44 = 44.
        assertEquals(new Vector2(88, 44), flipped.getPositionOfElement(0, 0));
    }

    @Test
    public void missingFieldsAreNullAndRedrawNeedsADraw() {
        Grid grid = grid(2, 2);
        // On a 2x2 grid the valid indices are 0 and 1, so index 2 on either axis gives null rather
        // than an exception.
        assertNull(grid.getFieldImage(2, 0));
        assertNull(grid.getFieldImage(0, 2));
        assertNull(grid.getPositionOfElement(5, 5));
        // Calling redraw before draw is expected to throw UnsupportedOperationException.
        try {
            grid.redraw();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void boardViewCentresItsGridForTheModel() {
        // The local subclass passes a BoardModel built with 3, 5 and a null third argument. Field
        // x runs from 0 to 4 and y from 0 to 2.
        class Board extends BoardView {
            Board() {
                super(new BoardModel(3, 5, null));
            }
        }
        Board board = new Board();
        board.display(stage);
        float size = board.getHelper().getFieldSize();
        float step = size + board.getHelper().getFieldPadding();
        Vector2 first = board.getFieldPosition(new Field(0, 0));
        Vector2 last = board.getFieldPosition(new Field(4, 2));
        // Centring means the left margin equals the right one: 480 minus the right edge of five
        // steps equals first.x. The 1-pixel tolerance absorbs the int cast.
        assertEquals(480 - (first.x + (int) (step * 5)), first.x, 1f);
        assertEquals(first.x + 4 * step, last.x, 0.01f);
        assertEquals(first.y + 2 * step, last.y, 0.01f);
        // setSelected takes its indices in the opposite order to getFieldImage: (2, 4) selects
        // image (4, 2).
        board.setSelected(2, 4, "field-selected-blue");
        assertEquals(region(board.getGrid().getFieldImage(4, 2)),
                TexturePool.getTextureRegion(TexturePool.TexturePack.PACK, "field-selected-blue").toString());
        // clear restores the selected field to the same region as the untouched field (0, 0).
        board.clear();
        assertEquals(region(board.getGrid().getFieldImage(4, 2)), region(board.getGrid().getFieldImage(0, 0)));
    }
}
