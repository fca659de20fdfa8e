/*
 * Combines the controller image and the A/B buttons into one pad view, passing display, position
 * updates and button setup on to the two children. The controller is added to the stage first, so
 * the buttons are drawn above it.
 */
package com.nornevel.engine2d.pad;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.view.IDynamicView;
import com.nornevel.engine2d.framework.view.View;

public class PadControllerView extends View implements IDynamicView {

  private ControllerView controllerView = new ControllerView();
  private ControllerButtonsView buttonsView = new ControllerButtonsView();

  @Override
  public void display(Stage stage) {
    controllerView.display(stage);
    buttonsView.display(stage);
  }

  @Override
  public void updatePosition(Stage stage) {
    controllerView.updatePosition(stage);
    buttonsView.updatePosition(stage);
  }

  public void setRelativePosition(Vector2 touchCenter) {
    controllerView.setRelativePosition(touchCenter);
  }

  /**
   * Only the controller image is hidden; the buttons stay.
   */
  public void hide() {
    controllerView.hide();
  }

  public void clearBButtonAction() {
    buttonsView.clearB();
  }

  public void setAButtonAction(Button jumpButton, Command<Void> jumpAction) {
    buttonsView.setAButtonAction(jumpButton, jumpAction);
  }

    /**
     * A null button clears B and ignores the action; setAButtonAction has no such check.
     */
    public void setBButtonAction(Button bButton, Command<Void> action) {
        if (bButton == null) {
            clearBButtonAction();
        } else {
            buttonsView.setBButtonAction(bButton, action);
        }
    }

}
