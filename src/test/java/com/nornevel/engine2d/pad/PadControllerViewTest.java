/*
 * Tests PadControllerView. The controller should appear centred on a touch point and hide again.
 * Commands can be set on the A and B buttons, replaced, and cleared. The view's private parts are
 * read by reflection through GameTestSupport.field.
 */
package com.nornevel.engine2d.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.kula.GameTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PadControllerViewTest {

    /**
     * Returns a private field by name. The type is inferred at each call site, so a wrong target
     * type fails only when the value is used.
     */
    private static <T> T field(Object object, String name) {
        return GameTestSupport.field(object, name);
    }

    @Test
    public void padShowsTheControllerAtTheTouchAndRunsItsButtons() {
        GameTestSupport.start();
        Stage stage = StageFactory.createOrtho(480, 800);
        PadControllerView pad = new PadControllerView();
        pad.display(stage);
        ControllerView controller = field(pad, "controllerView");
        Group controllerGroup = field(controller, "g");
        assertFalse(controllerGroup.isVisible());
        // The touch at (100, 500) is expected to put the group at y 800 - 500 = 300. It is offset
        // by half = 128 * 0.3 / 2 = 19.2 on each axis, giving (80.8, 280.8).
        pad.setRelativePosition(new Vector2(100, 500));
        pad.updatePosition(stage);
        assertTrue(controllerGroup.isVisible());
        float half = 128 * 0.3f / 2f;
        assertEquals(100 - half, controllerGroup.getX(), 0.01f);
        assertEquals(300 - half, controllerGroup.getY(), 0.01f);
        pad.hide();
        assertFalse(controllerGroup.isVisible());

        final List<String> pressed = new ArrayList<String>();
        Button a = new Button(new Button.ButtonStyle());
        Button b = new Button(new Button.ButtonStyle());
        pad.setAButtonAction(a, new Command<Void>() {
            @Override
            public boolean execute(Void object) {
                return pressed.add("A");
            }
        });
        pad.setBButtonAction(b, new Command<Void>() {
            @Override
            public boolean execute(Void object) {
                return pressed.add("B");
            }
        });
        GameTestSupport.click(stage, a);
        GameTestSupport.click(stage, b);
        assertEquals("[A, B]", pressed.toString());
        // Setting a new A command replaces the old one: the next click records only "A2", not "A"
        // again.
        pad.setAButtonAction(a, new Command<Void>() {
            @Override
            public boolean execute(Void object) {
                return pressed.add("A2");
            }
        });
        GameTestSupport.click(stage, a);
        assertEquals("[A, B, A2]", pressed.toString());

        // Clearing B with null button and command leaves exactly one ImageButton in the B group,
        // drawn with the dark B texture.
        pad.setBButtonAction(null, null);
        Group bGroup = field(field(pad, "buttonsView"), "bGroup");
        assertEquals(1, bGroup.getChildren().size);
        ImageButton empty = (ImageButton) bGroup.getChildren().get(0);
        assertSame(TexturePool.getTexture("engine/pad/B_dark.png"),
                ((TextureRegionDrawable) empty.getStyle().imageUp).getRegion().getTexture());
    }
}
