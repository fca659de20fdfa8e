package com.nornevel.engine2d.domain;

/**
 * A movable object that counts the time its animation has run.
 */
public abstract class AnimatedObject extends Movable {

    private float stateTime;

    /**
     * A subclass overriding this must call super to keep counting.
     */
    @Override
    public void update(float delta) {
        stateTime += delta;
    }

    public float getStateTime() {
        return stateTime;
    }
}
