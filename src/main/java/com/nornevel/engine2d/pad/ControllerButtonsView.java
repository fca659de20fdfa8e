/*
 * Builds the two on-screen pad buttons, A and B, inside one group that is added to the stage.
 * display must come first, because the A and B groups are created there. The set methods then swap
 * a caller's button into a group on top of a fresh background button and wire its command. A click
 * calls the command through the command's own listener.
 */
package com.nornevel.engine2d.pad;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.listener.OnClickListener;
import com.nornevel.engine2d.framework.view.DynamicView;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.engine2d.utils.ScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class ControllerButtonsView extends DynamicView {

  private static final String EMPTY_BACKGROUND = "B";
  Group g = new Group();
  private Group aGroup;
  private Group bGroup;

  /**
   * Computed once at construction, so a later zoom change does not resize the buttons.
   */
  private final float buttonSize = Ratio.getSize(70) * CameraUtils.getZoom();

  private Command<Void> bButtonAction;
  private Command<Void> aButtonAction;
  private final Map<Button, EventListener> commandListeners = new HashMap<Button, EventListener>();

  @Override
  public Group getGroup() {
    return g;
  }

  @Override
  public void display(Stage stage) {
    aGroup = createAButton();
    bGroup = createBButton();
    g.addActor(aGroup);
    g.addActor(bGroup);
    // The whole group is placed at the right edge, one button size in from a 100-unit margin.
    setPosition(ScreenUtils.fromRightWithAndZoom(100) - buttonSize, Ratio.h(100) * CameraUtils.getZoom());
    stage.addActor(g);
  }

  private Group createBButton() {
    Group bGroup = new Group();
    ImageButton imageB = createButtonWithAction(EMPTY_BACKGROUND, new OnClickListener() {
      @Override
      public void onClick(ClickInfo clickInfo) {
        executeClick(bButtonAction);
      }
    });
    bGroup.addActor(imageB);

    // B sits one button up and to the right of the group origin, diagonal from A.
    bGroup.setPosition(buttonSize, buttonSize);
    return bGroup;
  }

  private Group createAButton() {
    Group aGroup = new Group();
    ImageButton imageA = createButtonWithAction(EMPTY_BACKGROUND, new OnClickListener() {
      @Override
      public void onClick(ClickInfo clickInfo) {
        executeClick(aButtonAction);
      }
    });
    aGroup.addActor(imageA);

    // A sits one button to the left of the group origin.
    aGroup.setPosition(-buttonSize, 0);
    return aGroup;
  }

  private ImageButton createButtonWithAction(String buttonLetter, EventListener onclick) {
    ImageButton image = createButton(buttonLetter);
    image.addListener(onclick);
    return image;
  }

  private ImageButton createButton(String buttonLetter) {
    return createButton(buttonLetter, buttonSize);
  }

  private ImageButton createButton(String buttonLetter, float buttonSize) {
    // The up and down images are picked by name, with a _dark suffix for up and a _light suffix
    // for down.
    Drawable drawableUp = TexturePool.getDrawable("engine/pad/" + buttonLetter + "_dark.png");
    Drawable drawableDown = TexturePool.getDrawable("engine/pad/" + buttonLetter + "_light.png");
    ImageButton image = new ImageButton(drawableUp, drawableDown);
    image.setSize(buttonSize, buttonSize);
    return image;
  }

  private void executeClick(Command<Void> action) {
    if (action != null) {
      action.execute(null);
    }
  }

  /**
   * Must run after display, since aGroup is made there; A is sized from CameraUtils.w(100) rather
   * than buttonSize.
   */
  public void setAButtonAction(Button button, Command<Void> command) {
    aButtonAction = command;
    updateButton(button, command, aGroup, CameraUtils.w(100));
  }

  private float getOffsetForButton() {
    return Ratio.getWidth(30) * CameraUtils.getZoom();
  }

  public void setBButtonAction(Button button, Command<Void> command) {
    bButtonAction = command;
    updateButton(button, command, bGroup, buttonSize);
  }

  private void updateButton(Button button, Command<Void> command, Group buttonGroup, float buttonSize) {
    float w = CameraUtils.w(20);
    float h = CameraUtils.h(20);
    // The button is shrunk by w and h and then offset by half of each, which centers it on the
    // background.
    button.setSize(buttonSize-w, buttonSize-h);
    button.setPosition(w/2, h/2);
    // One command listener per button: the one an earlier call added is dropped, so a click runs
    // only the latest command.
    EventListener listener = new OnClickListener() {
      @Override
      public void onClick(ClickInfo clickInfo) {
        command.execute(null);
      }
    };
    EventListener previous = commandListeners.put(button, listener);
    if (previous != null) {
      button.removeListener(previous);
    }
    button.addListener(listener);
    // Clearing drops the earlier background, whose listener called executeClick. The background
    // added next has no listener, so clicks reach the command only through the button.
    buttonGroup.clear();
    buttonGroup.addActor(createButton(EMPTY_BACKGROUND, buttonSize));
    buttonGroup.addActor(button);
  }

  public void clearB() {
    // Throws if called before display, since bGroup is created there.
    bGroup.clear();
    // The new background uses the default size and has no click listener.
    bGroup.addActor(createButton(EMPTY_BACKGROUND));
  }
}
