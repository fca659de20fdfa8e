/*
 * Event carrying the StageModel of the run. MenuPresenter shows the menu on it, and
 * StagePresenter.openMenu posts it to return to the menu.
 */
package com.nornevel.kula.stage.display.event;

import com.nornevel.bus.Event;
import com.nornevel.kula.stage.domain.StageModel;

public class GameOverEvent extends Event {

    private StageModel stageModel;

    public StageModel getStageModel() {
        return stageModel;
    }

    public GameOverEvent(StageModel stageModel) {
        this.stageModel = stageModel;
    }
}
