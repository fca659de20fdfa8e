/*
 * Checks action chains on a Robolectric view, moving the main looper's clock by hand so that timed
 * steps can be checked at exact moments. Each test builds named marker actions that write to a
 * shared log. The log's string form shows which steps have run and in what order.
 */
package com.nornevel.android.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionsTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty log.
     */
    private final List<String> log = new ArrayList<String>();
    private View view;

    @Before
    public void view() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(view);
        activity.setContentView(root);
    }

    /**
     * The marker calls finish inside execute, so a sequence containing it moves straight on to its
     * next action.
     */
    private Action mark(final String name) {
        return new Action() {
            @Override
            public void execute() {
                log.add(name);
                finish();
            }
        };
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void actionsRunInOrderAndEachFinishes() {
        Action hide = Actions.hide(view);
        Action fadeIn = Actions.fadeIn(view, 100L);
        Action fadeOut = Actions.fadeOut(view, 100L);
        Action all = Actions.sequence(mark("start"), Actions.delay(300L), hide, mark("hidden"), fadeIn, mark("in"),
                Actions.parallel(Actions.show(view), Actions.delay(200L), mark("parallel")), fadeOut, mark("end"));
        all.execute();
        assertEquals("[start]", log.toString());
        // At 299 ms the 300 ms delay is still running, so only the first marker has been logged.
        idle(299);
        assertEquals("[start]", log.toString());
        idle(1);
        // At 300 ms hide has finished, yet the view is visible, so the fade-in after it has
        // already started.
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(hide.isFinish());
        // At 450 ms the 100 ms fade-in is over and the parallel group has started, logging its
        // marker while its 200 ms delay still runs.
        idle(150);
        assertTrue(fadeIn.isFinish());
        assertEquals("[start, hidden, in, parallel]", log.toString());
        // Another 350 ms covers the parallel group's 200 ms delay and the 100 ms fade-out, with
        // room to spare.
        idle(200);
        idle(150);
        assertTrue(fadeOut.isFinish());
        // The fade-out leaves the view INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals("[start, hidden, in, parallel, end]", log.toString());
        assertTrue(all.isFinish());
    }

    @Test
    public void aSequenceRunsAgainFromItsStart() {
        Action sequence = Actions.sequence(mark("a"), mark("b"));
        sequence.execute();
        // Running the sequence a second time runs each child again, so a finished sequence starts
        // over from its first action.
        sequence.execute();
        assertEquals("[a, b, a, b]", log.toString());
        assertTrue(sequence.isFinish());
    }
}
