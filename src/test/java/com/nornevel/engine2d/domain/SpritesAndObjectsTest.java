/*
 * Checks parts of the 2D engine with a test game running: an animated sprite actor that steps
 * through frames by elapsed time, game objects that take their texture region from their type and
 * are ordered by vertical position, and the Direction helpers. GameTestSupport.start runs before
 * each test, ahead of any texture loading.
 */
package com.nornevel.engine2d.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.nornevel.engine2d.actor.AnimationSpriteActor;
import com.nornevel.engine2d.domain.Movable.Direction;
import com.nornevel.kula.GameTestSupport;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

public class SpritesAndObjectsTest {

    /**
     * The x value becomes the object's region x on the sheet; every object is 32 by 32.
     */
    private GameObject object(int x) {
        GameObjectType type = new GameObjectType();
        type.map = "sprites/sheet.png";
        type.x = x;
        type.width = 32;
        type.height = 32;
        return new GameObject(type, new ArrayList<GameObjectAction>());
    }

    @Before
    public void start() {
        GameTestSupport.start();
    }

    @Test
    public void animationActorDrawsTheFrameForTheTimeElapsed() {
        AnimationSpriteActor.AnimatiomnConfig config = new AnimationSpriteActor.AnimatiomnConfig();
        config.setTextureName("sprites/sheet.png");
        config.setFrameSize(32, 32);
        // Traced through the acts below: at 0.25 s the region is at x 0, at 0.75 s it is 32 pixels
        // to the right, and at 1.25 s it is back at x 0.
        config.setAnimationTime(0.5f);
        AnimationSpriteActor actor = new AnimationSpriteActor(config);
        // Reads the actor's private sprite field, so the test can check the region that was
        // picked.
        Sprite sprite = GameTestSupport.field(actor, "sprite");
        actor.setPosition(5, 6);
        actor.act(0.25f);
        assertEquals(0, sprite.getRegionX());
        assertEquals(5, sprite.getX(), 0f);
        actor.act(0.5f);
        assertEquals(32, sprite.getRegionX());
        actor.act(0.5f);
        assertEquals(0, sprite.getRegionX());
        actor.draw(mock(SpriteBatch.class), 1f);
    }

    @Test
    public void gameObjectsTakeTheirRegionKeepTheirPositionAndOrderByY() {
        GameObject object = object(32);
        assertEquals(32, object.getSprite().getRegionX());
        assertEquals(32, object.getWidth());
        object.setPos(3, 4);
        assertEquals(new Vector2(3, 4), object.getPos());
        object.draw(mock(SpriteBatch.class));
        // Drawing advances the object's state time.
        assertTrue(object.getStateTime() > 0);

        GameObject lower = object(0);
        lower.setPos(new Vector2(0, 2));
        // Objects are compared by y: 4 against 2 is positive, 4 against 3.5 is still positive, and
        // equal y values give 0.
        assertTrue(object.compareTo(lower) > 0);
        assertTrue(lower.compareTo(object) < 0);
        lower.setPos(0, 3.5f);
        assertTrue(object.compareTo(lower) > 0);
        lower.setPos(0, 4);
        assertEquals(0, object.compareTo(lower));
    }

    @Test
    public void directionsRevertMoveAndPoint() {
        assertSame(Direction.BACK, Direction.FRONT.revert());
        assertSame(Direction.STAND_RIGHT, Direction.STAND_LEFT.revert());
        // Forty random picks from random4 are all movable directions.
        for (int i = 0; i < 40; i++) {
            assertTrue(Direction.random4().isMovable());
        }
        assertSame(Direction.STAND_FRONT, Direction.FRONT.getStandEquivalent());
        assertSame(Direction.STAND_FRONT, Direction.STAND_FRONT.getStandEquivalent());
        assertSame(Direction.LEFT, Direction.getMovableDirection(Direction.STAND_LEFT));
        assertEquals(new Vector2(2, 0), Direction.RIGHT.getVelocity(2));
        // Traced through the calls below: FRONT points toward negative y, so (5, -3) counts and
        // (0, 3) does not. STAND_LEFT accepts (-1, 9), and RIGHT rejects (0, 1), whose x is zero.
        assertTrue(Direction.FRONT.isDirectedToPoint(new Vector2(5, -3)));
        assertFalse(Direction.FRONT.isDirectedToPoint(new Vector2(0, 3)));
        assertTrue(Direction.STAND_LEFT.isDirectedToPoint(new Vector2(-1, 9)));
        assertFalse(Direction.RIGHT.isDirectedToPoint(new Vector2(0, 1)));
    }
}
