/*
 * Keeps one Group for the view's whole life. display records the stage, lets the subclass fill the
 * group through addToGroup, and adds the group to the stage.
 */
package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * {@link com.nornevel.engine2d.framework.view.DynamicView} default implementation using group
 *
 */
public abstract class DefaultDynamicView extends DynamicView {

    private Stage stage;
    private final Group g = new Group();

    public Stage getStage() {
        return stage;
    }

    @Override
    public void display(final Stage stage) {
        this.stage = stage;
        // Every display call runs addToGroup again on the same group.
        addToGroup(g);
        stage.addActor(g);
    }

    @Override
    public Group getGroup() {
        return g;
    }

    public abstract void addToGroup(Group group);

}
