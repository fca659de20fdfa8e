/*
 * Runs the game's per-frame commands from static state shared by every caller. executeInputs runs
 * each queued command and drops it once it asks to be removed, while lazy commands move to a
 * three-thread pool and loop there on their own. render runs the single renderer command. dispose
 * sets the cleared flag, disposes and empties both lists and installs an empty renderer;
 * addCommand and setRenderer lower the flag again.
 */
package com.nornevel.engine2d;

import com.badlogic.gdx.Gdx;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.engine.InstantCommand;
import com.nornevel.engine2d.engine.LazyCommand;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameEngine {

    /**
     * While true, queued commands are skipped by executeInputs and addCommand refuses
     * InstantCommand instances.
     */
    private static boolean cleared;
    private static CopyOnWriteArrayList<ActionCommand> list = new CopyOnWriteArrayList<ActionCommand>();
    private static ActionCommand renderer = ActionCommand.getNewEmpty();
    private static CopyOnWriteArrayList<ActionCommand> toRemoveList = new CopyOnWriteArrayList<ActionCommand>();
    private static CopyOnWriteArrayList<ActionCommand> lazyList = new CopyOnWriteArrayList<ActionCommand>();
    /**
     * With three threads, at most three lazy commands loop at once; further ones wait in the
     * pool's queue until one finishes.
     */
    private static ExecutorService threadPool = Executors.newFixedThreadPool(3);

    public static ActionCommand getRenderer() {
        return renderer;
    }

    public static void executeInputs(final float delta) {
        boolean remove;

        remove = false;
        // Iteration walks a snapshot of the copy-on-write list, so commands added during the loop
        // first run next frame, and removal is batched after it.
        for (final ActionCommand command : list) {
            if (!cleared) {
                // Lazy commands leave the frame loop at once and keep running on a pool thread
                // until they ask to be removed; lazyList keeps them for dispose.
                if (command instanceof LazyCommand) {
                    remove = true;
                    toRemoveList.add(command);
                    lazyList.add(command);
                    executeCommandInNewThread(delta, command);
                } else {
                    command.execute(delta);
                    if (command.isToRemove()) {
                        remove = true;
                        toRemoveList.add(command);
                    }
                }
            }
        }

        if (remove) {
            list.removeAll(toRemoveList);
            toRemoveList.clear();
        }
    }

    private static void executeCommandInNewThread(final float delta, final ActionCommand command) {
        threadPool.submit(new Runnable() {
            @Override
            public void run() {
                // Uses the current frame delta each pass rather than the delta given when the
                // command was scheduled, and waits that long before the next pass, so the command
                // runs about once a frame.
                while (!command.isToRemove()) {
                    float frameDelta = Gdx.graphics.getDeltaTime();
                    command.execute(frameDelta);
                    try {
                        // The floor of 1 ms keeps a zero delta from spinning the thread; a delta
                        // of 0.016 gives a 16 ms pause.
                        Thread.sleep(Math.max(1L, (long) (frameDelta * 1000)));
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                lazyList.remove(command);
            }
        });
    }

    public static void render(final float delta) {
        renderer.execute(delta);
    }

    public static void dispose() {
        cleared = true;

        synchronized (list) {
            for (final ActionCommand comm : list) {
                comm.dispose();
            }
            list.clear();
            for (final ActionCommand comm : lazyList) {
                comm.dispose();
            }
            lazyList.clear();

            GameEngine.renderer = ActionCommand.getNewEmpty();
        }
    }

    public static void setRenderer(final ActionCommand actionCommand) {

        // Locks on the outgoing renderer, which is disposed before the new one replaces it.
        synchronized (GameEngine.renderer) {
            cleared = false;
            GameEngine.renderer.dispose();
            GameEngine.renderer = actionCommand;
        }
    }

    public static void addCommand(final ActionCommand actionCommand) {
        if (canSwitchCleared(actionCommand)) {

            cleared = false;
            list.add(actionCommand);
        }
    }

    /**
     * Any command is accepted when not cleared; once cleared, only non-instant commands get in,
     * and adding one lowers the flag.
     */
    private static boolean canSwitchCleared(final ActionCommand actionCommand) {
        return !isCleared() || !(actionCommand instanceof InstantCommand);
    }

    public static boolean isCleared() {
        return cleared;
    }
}
