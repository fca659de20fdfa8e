/*
 * Gives an engine ActionCommand a target ActionObject. getNewEmpty returns a command whose execute
 * only calls remove, so it is taken off on its first run without doing anything else.
 */
package com.nornevel.engine2d.domain.action;

import com.nornevel.engine2d.domain.ActionObject;
import com.nornevel.engine2d.engine.ActionCommand;

public abstract class ActionObjectCommand extends ActionCommand {

    private ActionObject actionObject;

    public ActionObject getActionObject() {
        return actionObject;
    }

    public void setActionObject(ActionObject actionObject) {
        this.actionObject = actionObject;
    }


    public static ActionObjectCommand getNewEmpty() {
        return new ActionObjectCommand() {
            @Override
            public void execute(float delta) {
                this.remove();
            }
        };
    }

}
