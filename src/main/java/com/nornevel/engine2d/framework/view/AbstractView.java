package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * View backed by a root actor. The remove method of this view is overrided to remove the actor from the stage
 *
 */
public abstract class AbstractView extends View {

    @Override
    public void remove() {
        super.remove();
        final Actor ac = getRootElement();
        ac.addAction(Actions.removeActor());
    }

    protected abstract Actor getRootElement();

    public void setPosition(float x, float y) {
        getRootElement().setPosition(x, y);
    }

    @Override
    public void setVisible(boolean visible) {
        getRootElement().setVisible(visible);
    }

}
