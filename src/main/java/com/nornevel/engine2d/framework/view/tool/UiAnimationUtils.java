/*
 * Static helpers that queue scene2d action sequences on an actor for fades, blinking, bobbing and
 * a rise-and-vanish exit. The callback variants add an inline Action as the last step of the
 * sequence, so the command runs only after the fade ends.
 */
package com.nornevel.engine2d.framework.view.tool;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.tools.view.Ratio;

public class UiAnimationUtils {

  public static void fadeIn(Actor image, float max, float time, final Command<Void> action) {
    // Hidden at once so the actor is not drawn at its old alpha before the sequence's first step
    // sets alpha to 0 and shows it.
    image.setVisible(false);
    // The trailing Action runs the command once and returns true, which marks it finished so the
    // sequence completes.
    image.addAction(Actions.sequence(Actions.alpha(0), Actions.show(), Actions.alpha(max, time), new Action() {
      @Override
      public boolean act(float delta) {
        action.execute(null);
        return true;
      }
    }));
  }

  public static void fadeIn(Actor image, float max, float time) {
    // Hidden first for the same reason as the callback variant above.
    image.setVisible(false);
    image.addAction(Actions.sequence(Actions.alpha(0), Actions.show(), Actions.alpha(max, time)));
  }

  public static void blink(Actor image, float time) {
    // Each cycle takes the full time, half fading to alpha 0 and half back to 1; for example, time
    // 1 gives 0.5 s each way. It repeats until the action is removed.
    RepeatAction action = Actions.forever(Actions.sequence(Actions.fadeOut(time / 2), Actions.fadeIn(time / 2)));
    image.addAction(action);
  }

  public static void fadeOut(Actor actor, float time, final Command<Void> method) {
    actor.setVisible(true);
    // The alpha is forced to 1 first, so the fade always starts fully opaque; the command runs
    // only after hide.
    actor.addAction(Actions.sequence(Actions.alpha(1), Actions.alpha(0, time), Actions.hide(), new Action() {
      @Override
      public boolean act(float delta) {
        method.execute(null);
        return true;
      }
    }));
  }

  public static void fadeOut(Actor actor, float time) {
    actor.setVisible(true);
    actor.addAction(Actions.sequence(Actions.alpha(1), Actions.alpha(0, time), Actions.hide()));
  }

  public static void tingling(Image image, float height, float periodInSeconds) {
    // Rises by Ratio.h(height) over half the period, then drops by the same amount, so each cycle
    // ends at the start position.
    image.addAction(Actions.forever(
        Actions.sequence(Actions.moveBy(0, Ratio.h(height), periodInSeconds / 2), Actions.moveBy(0, Ratio.h(-height), periodInSeconds / 2))));
  }

  public static void disappear(Actor hero, float time) {
    hero.setVisible(true);
    // Height is read when this is called; fading and rising run in parallel, then the actor is
    // hidden and taken off its parent.
    hero.addAction(Actions.sequence( //
        Actions.alpha(1), //
        Actions.parallel(Actions.alpha(0, time), Actions.moveBy(0, hero.getHeight(), time)), //
        Actions.hide(), //
        Actions.removeActor(hero)));
  }

}
