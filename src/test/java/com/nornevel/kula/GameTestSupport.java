/*
 * Boots one headless libGDX application per JVM, with a mocked GL, a fixed 480x800 screen at 1/30
 * s per frame and mocked audio. It then offers helpers to create the real game, step its frames,
 * find labels, click actors through the stage and read private state by reflection. start must run
 * before anything touches Gdx, and newGame and createGame call it themselves. Preferences live
 * under target/test-prefs, so a game created after another was disposed reads what that game
 * stored.
 */
package com.nornevel.kula;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.nornevel.bus.EventBus;
import com.nornevel.game.screen.GameScreen;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs libGDX headless with a mocked GL and a 480x800 screen, so the real game can be created,
 * stepped frame by frame and clicked through its stage.
 */
public final class GameTestSupport {

    /**
     * Every newSound call hands out this one mock, so tests verify play on it. Its recorded calls
     * pile up across tests until cleared.
     */
    public static final Sound SOUND = mock(Sound.class);
    /**
     * Guards start so the application and the Gdx fields are set up only once; start is
     * synchronized so two threads cannot both pass the check.
     */
    private static boolean started;

    private GameTestSupport() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        File prefs = new File("target/test-prefs").getAbsoluteFile();
        // The headless backend resolves this directory against the home directory, so the relative
        // path makes preferences land in the absolute target/test-prefs folder.
        config.preferencesDirectory = new File(System.getProperty("user.home")).toPath().relativize(prefs.toPath()).toString();
        // The listener is an empty adapter because the game is created and rendered by hand in
        // createGame, not by the backend.
        HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        // A plain mock answers 0 for handles and status flags. Returning handle 1 and writing 1
        // into index 0 of the status buffer makes shader compile and program link checks read as
        // success.
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
                .glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
                .glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        // Assigned after the HeadlessApplication is built, so these replace the graphics and audio
        // objects its constructor installed.
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return 480;
            }

            @Override
            public int getHeight() {
                return 800;
            }

            @Override
            public float getDeltaTime() {
                // Fixed delta makes game time depend only on the frame count, e.g. 20 frames
                // advance 20/30 ≈ 0.67 s whatever the wall clock does.
                return 1 / 30f;
            }
        };
        Audio audio = mock(Audio.class);
        when(audio.newSound(any(FileHandle.class))).thenReturn(SOUND);
        Gdx.audio = audio;
        // A spy keeps the real application behaviour but lets tests verify calls such as exit.
        Gdx.app = spy(app);
    }

    /**
     * A new game on fresh preferences, created as libGDX creates it, after one frame.
     */
    public static KulaApplication newGame() {
        start();
        // Each file is cleared and flushed, so the emptied state is written out before the new
        // game reads it.
        for (String name : new String[] {"SCORE_PREF", "themePref", "userData"}) {
            Gdx.app.getPreferences(name).clear();
            Gdx.app.getPreferences(name).flush();
        }
        return createGame();
    }

    /**
     * A new game on the preferences kept so far.
     */
    public static KulaApplication createGame() {
        start();
        KulaApplication game = new KulaApplication();
        // create followed by one render matches the order libGDX uses, so the first screen is
        // already laid out when tests look at it.
        game.create();
        game.render();
        return game;
    }

    public static void frames(KulaApplication game, int count) {
        for (int i = 0; i < count; i++) {
            game.render();
        }
    }

    public static Stage stage(KulaApplication game) {
        return ((GameScreen) game.getScreen()).getStage();
    }

    /**
     * Walks the actor tree depth first and returns matches in child order. getText is a
     * StringBuilder, hence contentEquals rather than equals.
     */
    public static List<Label> labels(Group group, String text) {
        List<Label> found = new ArrayList<Label>();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label && text.contentEquals(((Label) actor).getText())) {
                found.add((Label) actor);
            } else if (actor instanceof Group) {
                found.addAll(labels((Group) actor, text));
            }
        }
        return found;
    }

    /**
     * Returns the first match in tree order; throws AssertionError when there is none, so a
     * missing label fails the test with its text.
     */
    public static Label label(KulaApplication game, String text) {
        List<Label> found = labels(stage(game).getRoot(), text);
        if (found.isEmpty()) {
            throw new AssertionError("no label " + text);
        }
        return found.get(0);
    }

    /**
     * Touches the middle of the actor as a finger on the screen would.
     */
    public static void click(KulaApplication game, Actor actor) {
        click(stage(game), actor);
    }

    public static void click(Stage stage, Actor actor) {
        // The actor's centre goes from local to stage to screen coordinates, flipping y because
        // screen y grows downward. For a 100x40 actor at stage (0,0) on this 800-high screen, the
        // touch lands at (50, 780).
        Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(
                new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        // touchDown then touchUp at the same point, pointer 0 and button 0, is what a click
        // listener needs to fire.
        stage.touchDown((int) point.x, (int) point.y, 0, 0);
        stage.touchUp((int) point.x, (int) point.y, 0, 0);
    }

    /**
     * The subscribed presenter of the class, as the screen created it.
     */
    @SuppressWarnings("unchecked")
    public static <T> T presenter(Class<T> clazz) {
        // Reads EventBus's static subscribers list (hence the null instance) and returns the first
        // subscriber of the class.
        for (Object subscriber : (List<Object>) get(EventBus.class, null, "subscribers")) {
            if (clazz.isInstance(subscriber)) {
                return clazz.cast(subscriber);
            }
        }
        throw new AssertionError("no " + clazz.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object object, String name) {
        return (T) get(object.getClass(), object, name);
    }

    /**
     * getDeclaredField looks only at the given class, not its superclasses; any reflection failure
     * becomes an IllegalStateException.
     */
    private static Object get(Class<?> clazz, Object object, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only a no-argument method declared on the object's own class can be called this way.
     */
    public static Object call(Object object, String name) {
        try {
            Method method = object.getClass().getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
