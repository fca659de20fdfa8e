/*
 * Drives the whole game end to end through GameTestSupport. Each test builds a game on fresh
 * preferences, clicks labels and buttons, steps frames and then checks both screen actors and the
 * services. Private presenter and view fields are read by name, so renaming them breaks these
 * tests. Tests that restart the game dispose the old one and reassign the field, so the @After
 * method disposes the last game created.
 */
package com.nornevel.kula;

import static com.nornevel.kula.GameTestSupport.SOUND;
import static com.nornevel.kula.GameTestSupport.call;
import static com.nornevel.kula.GameTestSupport.click;
import static com.nornevel.kula.GameTestSupport.createGame;
import static com.nornevel.kula.GameTestSupport.frames;
import static com.nornevel.kula.GameTestSupport.label;
import static com.nornevel.kula.GameTestSupport.labels;
import static com.nornevel.kula.GameTestSupport.newGame;
import static com.nornevel.kula.GameTestSupport.presenter;
import static com.nornevel.kula.GameTestSupport.stage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.kula.core.service.UserDataService;
import com.nornevel.kula.resources.Images;
import com.nornevel.kula.stage.display.dto.BallImageDto;
import com.nornevel.kula.stage.display.presenter.MenuPresenter;
import com.nornevel.kula.stage.display.presenter.StagePresenter;
import com.nornevel.kula.stage.domain.BallColor;
import com.nornevel.kula.stage.domain.StageModel;
import com.nornevel.kula.stage.service.ScoreService;
import com.nornevel.kula.themes.display.presenter.ThemePresenter;
import com.nornevel.kula.themes.domain.colors.StageTheme.StageThemeType;
import com.nornevel.kula.themes.domain.heroes.Dot;
import com.nornevel.kula.themes.service.ThemeService;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class KulaApplicationTest {

    static class Services {
        @Wire
        ScoreService score;
        @Wire
        ThemeService theme;
        @Wire
        UserDataService user;
    }

    private KulaApplication game;

    @After
    public void dispose() {
        // Each test must assign game before this runs.
        game.dispose();
    }

    private Services services() {
        Services services = new Services();
        KulaApplication.inject(services);
        return services;
    }

    private Object stageView() {
        return field(presenter(StagePresenter.class), "view");
    }

    private List<BallImageDto> balls() {
        return field(stageView(), "viewBalls");
    }

    private StageModel model() {
        return field(presenter(StagePresenter.class), "stageModel");
    }

    private void startRound() {
        // The 20 frames, about 0.67 s of game time, let the menu hide and the round start before
        // tests inspect it.
        click(game, label(game, "Start Game"));
        frames(game, 20);
    }

    /**
     * Spawns a ball as the round's loop does, and gives it the dot type asked for.
     */
    private BallImageDto addBall(Dot dot) {
        // The private addBall appends a new ball to the view's own list. The last entry is then
        // replaced by a copy with the requested dot, keeping its ball, actor and image, so the
        // presenter sees the chosen dot when that ball is destroyed.
        call(presenter(StagePresenter.class), "addBall");
        List<BallImageDto> balls = balls();
        BallImageDto added = balls.get(balls.size() - 1);
        BallImageDto dto = new BallImageDto(added.getBall(), added.getActor(), added.getBallImage(), dot);
        balls.set(balls.size() - 1, dto);
        return dto;
    }

    private void press(BallColor color) {
        // RED maps to the left button and any other colour to the right one.
        click(game, this.<Image>viewField(color == BallColor.RED ? "leftButton" : "rightButton"));
    }

    private BallColor other(BallColor color) {
        return color == BallColor.RED ? BallColor.BLUE : BallColor.RED;
    }

    private <T> T viewField(String name) {
        return field(stageView(), name);
    }

    private Object menuView() {
        return field(presenter(MenuPresenter.class), "menuView");
    }

    @Test
    public void startShowsTheMenuWithScoresSoundIconAndOwnedHeroes() {
        game = newGame();
        // Buying a hero and restarting proves the menu's hero box is built from stored
        // preferences, so it shows one child.
        services().theme.addDot(Dot.RAMBO);
        game.dispose();
        game = createGame();
        for (String text : new String[] {"Dots", "Start Game", "Heroes", "extra", "Exit", "coIns: 0", "Last: 0", "Best: 000"}) {
            assertTrue(text, label(game, text).isVisible());
        }
        assertEquals(1, this.<Group>field(menuView(), "soundIcon").getChildren().size);
        assertEquals(1, this.<Group>field(menuView(), "heroBox").getChildren().size);
    }

    private <T> T field(Object object, String name) {
        return GameTestSupport.field(object, name);
    }

    @Test
    public void aRoundSpawnsBallsAndMatchingButtonsDestroyTheLowestForScoreAndCoins() throws InterruptedException {
        game = newGame();
        startRound();
        Group menu = field(menuView(), "group");
        assertFalse(menu.isVisible());
        assertEquals(0, balls().size());
        // Spawning follows the wall clock, not the fixed frame delta: a frame after a 450 ms sleep
        // adds a ball, while an immediate second frame adds none.
        Thread.sleep(450);
        frames(game, 1);
        assertEquals(1, balls().size());
        frames(game, 1);
        assertEquals(1, balls().size());
        Thread.sleep(450);
        frames(game, 1);
        assertEquals(2, balls().size());

        BallImageDto lowest = balls().get(0);
        // Pressing the lowest ball's colour removes it and scores one point.
        press(lowest.getBall().getColor());
        assertFalse(balls().contains(lowest));
        assertEquals("001", this.<Label>viewField("scoreLabel").getText().toString());

        // 1 + 23 = 24 points, so the next destroyed ball reaches 25, shows "025" and earns one
        // coin.
        model().addPoints(23);
        press(balls().get(0).getBall().getColor());
        assertEquals("025", this.<Label>viewField("scoreLabel").getText().toString());
        assertEquals("coIns: 1", this.<Label>viewField("monetsLabel").getText().toString());
        assertEquals(Long.valueOf(1), services().score.getMonets());
        assertTrue(presenter(StagePresenter.class).isGameRunning());
    }

    @Test
    public void gameOverSavesScoresShowsResultsAndOffersRepeatAndMenu() {
        game = newGame();
        startRound();
        // The first ball is destroyed for one point; pressing the other colour on the second ball
        // ends the round.
        press(addBall(Dot.DEFAULT).getBall().getColor());
        BallImageDto ball = addBall(Dot.DEFAULT);
        press(other(ball.getBall().getColor()));
        assertFalse(presenter(StagePresenter.class).isGameRunning());
        // The ending ball's actions are cleared, and best and last are both saved as 1.
        assertEquals(0, ball.getActor().getActions().size);
        assertEquals(Long.valueOf(1), services().score.getBestScore());
        assertEquals(Long.valueOf(1), services().score.getLastScore());

        // Frames let the results panel appear before its repeat label is clicked.
        frames(game, 20);
        click(game, label(game, "repeat"));
        frames(game, 20);
        assertTrue(presenter(StagePresenter.class).isGameRunning());
        assertTrue(labels(stage(game).getRoot(), "results").isEmpty());
        // Repeating resets the score to zero.
        assertEquals("000", this.<Label>viewField("scoreLabel").getText().toString());

        BallImageDto falling = addBall(Dot.DEFAULT);
        // 160 frames are about 5.3 s of game time, enough for an untouched ball to fall below -680
        // and end the round by itself.
        frames(game, 160);
        assertTrue(falling.getActor().getY() < -680);
        assertFalse(presenter(StagePresenter.class).isGameRunning());
        frames(game, 20);
        click(game, label(game, "menu"));
        frames(game, 40);
        assertTrue(this.<Group>field(menuView(), "group").isVisible());
        // Last shows the second round's 0 while Best keeps the first round's 1.
        assertTrue(label(game, "Last: 0").isVisible());
        assertTrue(label(game, "Best: 001").isVisible());
    }

    @Test
    public void heroesStayOnScreenAndRunTheirPowers() {
        game = newGame();
        startRound();
        Group heroes = viewField("heroes");
        Table tapInfo = viewField("tapInfoTable");

        // A destroyed RAMBO ball leaves a hero actor on screen and shows the tap hint.
        press(addBall(Dot.RAMBO).getBall().getColor());
        assertEquals(1, heroes.getChildren().size);
        assertTrue(tapInfo.isVisible());
        addBall(Dot.DEFAULT);
        addBall(Dot.DEFAULT);
        addBall(Dot.DEFAULT);
        // Tapping the hero clears the three waiting balls and hides the hint, so the score becomes
        // 1 + 3 = 4.
        click(game, heroes.getChildren().get(0));
        assertEquals(0, balls().size());
        assertFalse(tapInfo.isVisible());
        assertEquals("004", this.<Label>viewField("scoreLabel").getText().toString());

        // Destroying a BATMAN ball raises the score by four, from 4 to 8.
        press(addBall(Dot.BATMAN).getBall().getColor());
        assertEquals("008", this.<Label>viewField("scoreLabel").getText().toString());

        // After a VOLVERINE ball, the first wrong press is absorbed and the round goes on; the
        // second wrong press ends it.
        press(addBall(Dot.VOLVERINE).getBall().getColor());
        press(other(addBall(Dot.DEFAULT).getBall().getColor()));
        assertTrue(presenter(StagePresenter.class).isGameRunning());
        press(other(addBall(Dot.DEFAULT).getBall().getColor()));
        assertFalse(presenter(StagePresenter.class).isGameRunning());
    }

    @Test
    public void shopBuysWithEnoughCoinsSelectsOwnedThemesAndCloses() {
        game = newGame();
        Services services = services();
        // Ten coins are exactly the price of the first locked theme, LIMONE, which the purchase
        // below spends down to zero.
        services.score.setMonets(10);
        click(game, label(game, "extra"));
        frames(game, 20);
        Group panel = field(field(presenter(ThemePresenter.class), "view"), "group");
        assertEquals(0f, panel.getY(), 0f);
        // Six themes are locked and shown as "?".
        assertEquals(6, labels(panel, "?").size());

        click(game, labels(panel, "?").get(0));
        assertEquals(Long.valueOf(0), services.score.getMonets());
        assertEquals(StageThemeType.LIMONE, services.theme.getCurrentTheme().getType());
        // Buying also selects the theme, and the left button takes its red ball colour.
        assertEquals(services.theme.getCurrentTheme().getRedBallColor(), this.<Image>viewField("leftButton").getColor());
        assertTrue(label(game, "Limone").isVisible());

        // With no coins left a second "?" click buys nothing; only the bought theme stopped
        // showing "?", leaving five.
        click(game, labels(panel, "?").get(0));
        assertEquals(Long.valueOf(0), services.score.getMonets());
        assertEquals(5, labels(panel, "?").size());

        // Selecting an owned theme costs nothing.
        click(game, labels(panel, "Default").get(0));
        assertEquals(StageThemeType.NORMAL, services.theme.getCurrentTheme().getType());

        click(game, label(game, "Heroes"));
        click(game, label(game, "close"));
        frames(game, 20);
        // Closing slides the panel from 0 to -820 over the 20 frames.
        assertEquals(-820f, panel.getY(), 0f);
    }

    @Test
    public void soundIconTogglesSoundAndADestroyedBallPlaysItsSound() {
        game = newGame();
        Services services = services();
        Group icon = field(menuView(), "soundIcon");
        // Sound starts on, so one click turns it off and swaps the icon to the muted texture.
        click(game, icon.getChildren().get(0));
        assertFalse(services.user.isSoundOn());
        assertSame(TexturePool.getTexture(Images.ICON_SOUND_MUTED),
                ((TextureRegionDrawable) ((Image) icon.getChildren().get(0)).getDrawable()).getRegion().getTexture());

        startRound();
        // SOUND is shared with other tests, so earlier plays are cleared before the checks.
        clearInvocations(SOUND);
        press(addBall(Dot.DEFAULT).getBall().getColor());
        verify(SOUND, never()).play();
        services.user.setSoundOn(true);
        press(addBall(Dot.DEFAULT).getBall().getColor());
        verify(SOUND, atLeastOnce()).play();
    }

    @Test
    public void exitEndsTheGame() {
        game = newGame();
        // Earlier calls on the Gdx.app spy are cleared so only the Exit click is verified.
        clearInvocations(Gdx.app);
        click(game, label(game, "Exit"));
        verify(Gdx.app).exit();
    }

    @Test
    public void scoresCoinsPurchasesThemeAndSoundSurviveARestart() {
        game = newGame();
        Services services = services();
        // The two purchases below together cost 20, leaving the 80 checked after restart.
        services.score.setMonets(100);
        ThemePresenter shop = presenter(ThemePresenter.class);
        shop.buy(StageThemeType.LIMONE);
        shop.buy(Dot.RAMBO);
        services.user.setSoundOn(false);
        startRound();
        // Two rounds scoring 5 then 2 leave best 5 and last 2.
        model().addPoints(5);
        presenter(StagePresenter.class).gameOver();
        presenter(StagePresenter.class).repeatStage();
        model().addPoints(2);
        presenter(StagePresenter.class).gameOver();
        game.dispose();

        // The new game reads only what the previous one stored in preferences.
        game = createGame();
        services = services();
        assertEquals(StageThemeType.LIMONE, services.theme.getCurrentTheme().getType());
        assertTrue(services.theme.hasBoughtedTheme(StageThemeType.LIMONE));
        assertEquals(1, services.theme.getDots().size());
        assertEquals(Long.valueOf(80), services.score.getMonets());
        assertEquals(Long.valueOf(5), services.score.getBestScore());
        assertEquals(Long.valueOf(2), services.score.getLastScore());
        assertFalse(services.user.isSoundOn());
        assertTrue(label(game, "Best: 005").isVisible());
    }
}
