package com.nornevel.engine2d.framework.listener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.beans.ConstructorProperties;

import lombok.Data;

/**
 * Takes the touch down so that touchUp is delivered, then reports every touch up as a click.
 */
public abstract class OnClickListener extends InputListener {

    /**
     * Notifies the listener of a touch down event. The coordinates passed are in the
     * {@link com.badlogic.gdx.scenes.scene2d.InputEvent#getListenerActor() listener's} coordinate system.
     * <p/>
     * This implementation does nothing and returns true.
     *
     * @param event   Event containing information about the input.
     * @param x       The x coordinate.
     * @param y       The y coordinate.
     * @param pointer The index of the pointer (used for multi-touch).
     * @param button  The pointer button.
     * @return true if the event should be consumed.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }

    /**
     * Notifies the listener of a touch up event. The coordinates passed are in the {@link com.badlogic.gdx.scenes.scene2d.InputEvent#getListenerActor() listener's} coordinate
     * system.
     * <p/>
     * This implementation forwards the event to onClick.
     *
     * @param event   Event containing information about the input.
     * @param x       The x coordinate.
     * @param y       The y coordinate.
     * @param pointer The index of the pointer (used for multi-touch).
     * @param button  The pointer button.
     */
    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        onClick(event, x, y, pointer, button);
    }

    /**
     * Packs the event values into a ClickInfo for the single abstract handler.
     */
    public void onClick(InputEvent event, float x, float y, int pointer, int button) {
        onClick(new ClickInfo(event, x, y, pointer, button));
    }

    public abstract void onClick(ClickInfo info);

    @Data
    public static class ClickInfo {

        private InputEvent event;
        private float x;
        private float y;
        private int pointer;
        private int button;

        @ConstructorProperties({"event", "x", "y", "pointer", "button"})
        public ClickInfo(InputEvent event, float x, float y, int pointer, int button) {
            this.event = event;
            this.x = x;
            this.y = y;
            this.pointer = pointer;
            this.button = button;
        }
    }

}
