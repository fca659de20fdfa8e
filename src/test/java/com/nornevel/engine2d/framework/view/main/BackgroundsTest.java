/*
 * Tests the three background engines through BackgroundView: a simple engine that fills the stage,
 * a zoomed one, and a moving one that drifts over time. Setup turns on Ratio's reverted mode
 * before building the 480x800 stage. last() returns the actor added most recently, which is the
 * background just displayed.
 */
package com.nornevel.engine2d.framework.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.engine2d.framework.view.main.background.MoveBackgroundEngine;
import com.nornevel.engine2d.framework.view.main.background.SimpleBackgroundViewEngine;
import com.nornevel.engine2d.framework.view.main.background.ZoomedViewEngine;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.kula.GameTestSupport;

import org.junit.Before;
import org.junit.Test;

public class BackgroundsTest {

    private static final String SHEET = "sprites/sheet.png";
    private Stage stage;

    @Before
    public void stage() {
        GameTestSupport.start();
        Ratio.setReverted(true);
        stage = StageFactory.createOrtho(480, 800);
    }

    private Actor last() {
        return stage.getActors().peek();
    }

    @Test
    public void engineFillFitAndDriftTheBackgroundAndTheViewHandsOnToThem() {
        BackgroundView simple = new BackgroundView(SHEET);
        simple.display(stage);
        // The simple engine's background actor is the stage actor and covers the whole 480x800
        // stage. Dispose detaches it.
        Actor filled = last();
        assertSame(((SimpleBackgroundViewEngine) simple.getEngine()).getBackground(), filled);
        assertEquals(480, filled.getWidth(), 0f);
        assertEquals(800, filled.getHeight(), 0f);
        simple.dispose();
        assertNull(filled.getStage());

        // With factor 2 the actor is expected to be 1600 wide, twice the stage height of 800, and
        // 800 high.
        new BackgroundView(new ZoomedViewEngine(SHEET, 2)).display(stage);
        assertEquals(1600, last().getWidth(), 0f);
        assertEquals(800, last().getHeight(), 0f);

        // With factor 3 the actor is 2400 wide, three times 800. It starts at an x between -1598
        // and -1.
        BackgroundView moving = new BackgroundView(new MoveBackgroundEngine(SHEET, 3));
        moving.display(stage);
        Actor drifting = last();
        assertEquals(2400, drifting.getWidth(), 0f);
        float x = drifting.getX();
        assertTrue(x <= -1 && x >= -2 * 799);
        // Two half-second steps must move the actor while both of its coordinates stay negative.
        stage.act(0.5f);
        stage.act(0.5f);
        assertNotEquals(x, drifting.getX(), 0f);
        assertTrue(drifting.getX() < 0 && drifting.getY() < 0);
        moving.remove();
        assertNull(drifting.getStage());
    }
}
