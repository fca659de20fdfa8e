package com.nornevel.engine2d.tools.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frames shown one after another, each for the same time, over and over.
 */
public class Animation {

    private final float frameTime;
    private final TextureRegion[] frames;
    private float stateTime;

    public Animation(float frameTime, TextureRegion[] frames) {
        this.frameTime = frameTime;
        this.frames = frames;
    }

    /**
     * Moves the animation on by delta seconds and gives the frame for that time.
     */
    public TextureRegion getFrame(float delta) {
        stateTime += delta;
        // With frameTime 0.1, stateTime 0.35 picks frame 3 of 4 and 0.45 wraps to 0; an empty
        // frame array throws ArithmeticException.
        int index = (int) (stateTime / frameTime) % frames.length;
        return frames[index];
    }
}
