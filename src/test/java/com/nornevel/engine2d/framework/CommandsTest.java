/*
 * Tests three pieces of the framework. A sequence command resumes after a failing step.
 * Controllers reach the game, stage and beans through a dependency container. The GameEngine runs
 * lazy and instant commands and handles dispose. The step commands append to a shared log so each
 * test can check which steps ran and in what order, and every test builds its own fixtures.
 */
package com.nornevel.engine2d.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.di.BeanContainer;
import com.nornevel.di.Injector;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.engine.InstantCommand;
import com.nornevel.engine2d.engine.LazyCommand;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.kula.GameTestSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class CommandsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so this log starts empty in
     * every test.
     */
    private final List<String> log = new ArrayList<String>();

    /**
     * Builds a command that records its name in the log and then returns the given result, letting
     * a test decide where a sequence should stop.
     */
    private Command<Object> step(final String name, final boolean result) {
        return new Command<Object>() {
            @Override
            public boolean execute(Object object) {
                log.add(name);
                return result;
            }
        };
    }

    @Test
    public void sequenceStopsAtTheFirstFalseAndASecondRunGoesOnAfterIt() {
        // The sequence is expected to remember where it stopped. The first run executes a, then b
        // returns false, so the run stops with log [a, b]. The second run resumes at c instead of
        // starting again at a, which gives [a, b, c] and a result of true.
        SequnceCommand sequence = new SequnceCommand();
        sequence.add(step("a", true));
        sequence.add(step("b", false));
        sequence.add(step("c", true));
        assertFalse(sequence.execute());
        assertEquals("[a, b]", log.toString());
        assertTrue(sequence.execute());
        assertEquals("[a, b, c]", log.toString());
        // Empty commands are expected to return true for any argument, including null.
        assertTrue(CommandUtils.getEmpty(String.class).execute("x"));
        assertTrue(CommandUtils.getEmpty().execute(null));
    }

    static class Hero {
    }

    static class Player extends Controller {
    }

    static class Target {
        @Wire
        Hero hero;
    }

    @Test
    public void controllersReachTheGameStageBeansAndInjectorThroughTheContainer() {
        GameTestSupport.start();
        Game game = new Game() {
            @Override
            public void create() {
            }
        };
        Stage stage = StageFactory.createOrtho(480, 800);
        Hero hero = new Hero();
        BeanContainer container = new BeanContainer(new Injector());
        container.addBean(game);
        container.addBean(stage);
        container.addBean(hero);
        // The container is registered as a bean in itself, so getContainer on the controller can
        // resolve it like any other bean.
        container.addBean(container);
        // Injection wires the Player, and each accessor below is then expected to return the exact
        // instance that was registered.
        Player player = container.getInjector().inject(new Player());
        assertSame(container, player.getContainer());
        assertSame(game, player.getGame());
        assertSame(stage, player.getStage());
        assertSame(hero, player.getBean(Hero.class));
        // injectBean is expected to fill the @Wire field of an object that was not itself
        // registered in the container.
        assertSame(hero, player.injectBean(new Target()).hero);
    }

    @Test
    public void engineRunsLazyCommandsOnItsThreadsAndRefusesInstantOnesAfterDispose() throws InterruptedException {
        GameTestSupport.start();
        // Disposing first clears engine state left by other tests. With the engine disposed, the
        // instant command added next is not run, and the log stays empty.
        GameEngine.dispose();
        ActionCommand instant = new InstantCommand() {
            @Override
            public void execute(float delta) {
                log.add("instant");
                remove();
            }
        };
        GameEngine.addCommand(instant);
        GameEngine.executeInputs(1f);
        assertEquals("[]", log.toString());

        // The latch waits for three passes of the lazy command. Each pass counts down once, and
        // the command removes itself only when the count reaches zero.
        final CountDownLatch done = new CountDownLatch(3);
        final List<String> threads = new ArrayList<String>();
        GameEngine.addCommand(new LazyCommand() {
            @Override
            public void execute(float delta) {
                threads.add(Thread.currentThread().getName());
                done.countDown();
                if (done.getCount() == 0) {
                    remove();
                }
            }
        });
        assertFalse(GameEngine.isCleared());
        // The same instant command is added again while the engine is active. This time it runs
        // once and removes itself, so the log holds a single "instant".
        GameEngine.addCommand(instant);
        ActionCommand empty = ActionObjectCommand.getNewEmpty();
        GameEngine.addCommand(empty);
        GameEngine.executeInputs(1f);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The lazy command is expected to run on a thread other than the test thread.
        assertNotEquals(Thread.currentThread().getName(), threads.get(0));
        assertEquals("[instant]", log.toString());
        // A single executeInputs call is enough to mark the empty action command for removal.
        assertTrue(empty.isToRemove());
        GameEngine.executeInputs(1f);
        // The lazy command removed itself on its third pass, so another executeInputs adds no
        // fourth entry.
        assertEquals(3, threads.size());

        final AtomicInteger passes = new AtomicInteger();
        LazyCommand running = new LazyCommand() {
            @Override
            public void execute(float delta) {
                passes.incrementAndGet();
            }
        };
        GameEngine.addCommand(running);
        GameEngine.executeInputs(1f);
        // During about 100 ms of sleep, the never-ending command is expected to run fewer than
        // 1000 times. Dispose must then mark it for removal.
        Thread.sleep(100);
        GameEngine.dispose();
        assertTrue(passes.get() < 1000);
        assertTrue(running.isToRemove());
    }
}
