/*
 * Holds a sprite whose position is the object's position, plus a Direction enum for four-way
 * movement. draw first calls update with the frame delta and then draws, so each draw also
 * advances the object by one step. Objects compare by y, so sorting orders them from lowest to
 * highest y. Direction pairs each moving constant, which carries a unit x/y step, with a STAND_
 * variant that delegates to it, and maps every constant to its opposite.
 */
package com.nornevel.engine2d.domain;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.math.RandomUtils;

public abstract class Movable extends ActionObject implements Comparable<Movable> {

    /**
     * Contains the position and dimenssions, at the moment is a libgdx sprite
     */
    private Sprite sprite = new Sprite();

    /**
     * Vector 2 representing the position. Change the positio using {@link Movable#setPos(com.badlogic.gdx.math.Vector2)}
     */
    private final Vector2 pos = new Vector2();

    public Sprite getSprite() {
        return sprite;
    }

    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
    }

    public void draw(SpriteBatch sb) {
        update(Gdx.graphics.getDeltaTime());
        getSprite().draw(sb);
    }

    /**
     * Obtiene la posición del sprite
     *
     * @return
     */
    public Vector2 getPos() {
        // The shared pos vector is refreshed from the sprite on every call, and that same instance
        // is returned. Writing to it does not move the sprite, and a later call overwrites values
        // a caller kept.
        pos.set(sprite.getX(), sprite.getY());
        return pos;
    }

    public void setPos(float x, float y) {
        this.sprite.setX(x);
        this.sprite.setY(y);
    }

    public Movable setPos(Vector2 pos) {
        this.sprite.setPosition(pos.x, pos.y);
        return this;
    }

    @Override
    public int compareTo(final Movable o) {
        // Example: a y of 10 against a y of 25 gives a negative result, so this object sorts
        // first.
        return Float.compare(this.getPos().y, o.getPos().y);
    }

    /**
     * The float width is truncated, so 31.9 becomes 31.
     */
    public int getWidth() {
        return (int) this.getSprite().getWidth();
    }

    /**
     * Dirección del movimiento
     */
    public static enum Direction {

        /**
         * Moving constants carry unit steps, with BACK at y +1 and FRONT at y -1. STAND_ constants
         * keep zero steps and point to their moving counterpart.
         */
        FRONT(0, -1), LEFT(-1, 0), RIGHT(1, 0), BACK(0, +1), STAND_FRONT(FRONT), STAND_LEFT(LEFT), STAND_RIGHT(RIGHT), STAND_BACK(BACK);

        /**
         * Used only by random4 and excludes the STAND_ constants, so a random pick always moves.
         */
        private static final Direction[] directions = {FRONT, LEFT, BACK, RIGHT};

        private static final Map<Direction, Direction> revertedDirectionMap = new HashMap<Direction, Direction>();

        static {
            revertedDirectionMap.put(Direction.FRONT, Direction.BACK);
            revertedDirectionMap.put(Direction.LEFT, Direction.RIGHT);
            revertedDirectionMap.put(Direction.RIGHT, Direction.LEFT);
            revertedDirectionMap.put(Direction.BACK, Direction.FRONT);

            revertedDirectionMap.put(Direction.STAND_FRONT, Direction.STAND_BACK);
            revertedDirectionMap.put(Direction.STAND_LEFT, Direction.STAND_RIGHT);
            revertedDirectionMap.put(Direction.STAND_RIGHT, Direction.STAND_LEFT);
            revertedDirectionMap.put(Direction.STAND_BACK, Direction.STAND_FRONT);
        }

        private int x = 0;
        private int y = 0;

        private Direction movableEquivalentDirection;

        Direction() {
        }

        Direction(final int x, final int y) {
            this.x = x;
            this.y = y;
        }

        Direction(final Direction movableDirection) {
            this.movableEquivalentDirection = movableDirection;
        }

        /**
         * Only the sign of the point is checked: a vertical direction compares y and a horizontal
         * one compares x. Example: FRONT (y -1) with point (5, -3) is directed, but with point (5,
         * 0) signum is 0, so it is not.
         */
        public boolean isDirectedToPoint(final Vector2 point) {
            boolean directed = true;
            if (this.movableEquivalentDirection != null) {
                directed = this.movableEquivalentDirection.isDirectedToPoint(point);
            } else {
                if (this.y != 0) {
                    if (this.y != Math.signum(point.y)) {
                        directed = false;
                    }
                } else if (this.x != Math.signum(point.x)) {
                    directed = false;
                }
            }

            return directed;
        }

        public static Direction random4() {
            final int nextInt = RandomUtils.nextInt(directions.length);
            return directions[nextInt];
        }

        public Vector2 getVelocity(final float velocity) {
            // STAND_ constants keep x and y at 0, so they always yield a zero vector.
            return new Vector2(this.x * velocity, this.y * velocity);
        }

        public Direction revert() {
            return Direction.revertedDirectionMap.get(this);
        }

        public boolean isMovable() {
            return this.movableEquivalentDirection == null;
        }

        public static Direction getMovableDirection(final Direction direction) {
            // Example: STAND_LEFT returns LEFT, and LEFT returns itself.
            return !direction.isMovable() ? direction.movableEquivalentDirection : direction;
        }

        public Direction getStandEquivalent() {
            Direction direction = this;
            // For a STAND_ constant the built name does not exist, so valueOf throws and the
            // constant itself is returned.
            final String s = "STAND_" + this.name();
            try {
                direction = Direction.valueOf(s);
            } catch (final Exception e) {
            }
            return direction;
        }
    }
}
