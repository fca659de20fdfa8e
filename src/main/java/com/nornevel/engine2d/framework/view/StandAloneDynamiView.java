package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;

/**
 * {@link com.nornevel.engine2d.framework.view.DynamicView} implementation that does not depend on {@link com.nornevel.engine2d.domain.ActionObject} to update it, it uses a
 * {@link com.nornevel.engine2d.engine.ActionCommand} to update data. It is updated all the time
 *
 */
public abstract class StandAloneDynamiView extends DefaultDynamicView {

    private Stage stage;
    private ActionCommand updateCommand;

    @Override
    public Stage getStage() {
        return stage;
    }

    @Override
    public void display(final Stage stage) {
        super.display(stage);
        this.stage = stage;
        updateCommand = new ActionCommand() {

            @Override
            public void execute(final float delta) {
                StandAloneDynamiView.this.updatePosition(stage);
            }
        };
        GameEngine.addCommand(updateCommand);

    }

    /**
     * Takes the update command of the last display off the engine.
     */
    @Override
    public void dispose() {
        if (updateCommand != null) {
            updateCommand.remove();
        }
    }

}
