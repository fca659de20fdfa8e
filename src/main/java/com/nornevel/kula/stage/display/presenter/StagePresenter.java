/*
 * Runs the ball game. An engine command adds a ball on each 400 ms timeout. A color button click
 * removes the first ball on screen when the colors match, and otherwise triggers game over.
 * Removing a ball updates score and coins, and a ball with a hero Dot spawns a HeroGO whose power
 * is used through executePower. A hero matching LIFE_HERO_PRED absorbs one game over. Start,
 * free-run and theme events from the bus reset or restyle the stage. Each run replaces the
 * StageModel, the hero list and the spawning command.
 */
package com.nornevel.kula.stage.display.presenter;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.tools.TimeHelper;
import com.nornevel.kula.core.AbstractPreseneter;
import com.nornevel.kula.core.service.SoundService;
import com.nornevel.kula.google.GooglePlusService;
import com.nornevel.kula.stage.display.dto.BallImageDto;
import com.nornevel.kula.stage.display.event.FreeGameEvent;
import com.nornevel.kula.stage.display.event.GameOverEvent;
import com.nornevel.kula.stage.display.event.StartGameEvent;
import com.nornevel.kula.stage.display.view.HeroFactory;
import com.nornevel.kula.stage.display.view.HeroGO;
import com.nornevel.kula.stage.display.view.IStageView;
import com.nornevel.kula.stage.domain.Ball;
import com.nornevel.kula.stage.domain.BallColor;
import com.nornevel.kula.stage.domain.BallState;
import com.nornevel.kula.stage.domain.StageModel;
import com.nornevel.kula.stage.domain.StageState;
import com.nornevel.kula.stage.service.ScoreService;
import com.nornevel.kula.themes.display.event.ThemeChangedEvent;
import com.nornevel.kula.themes.domain.colors.StageTheme;
import com.nornevel.kula.themes.domain.heroes.Dot;
import com.nornevel.kula.themes.service.ThemeService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.math.RandomUtils;

public class StagePresenter extends AbstractPreseneter implements IStagePresenter {

    private final IStageView view;

    @Wire
    private ScoreService scoreService;
    @Wire
    private ThemeService themeService;
    @Wire
    private SoundService soundService;
    @Wire
    private GooglePlusService googleService;

    /**
     * Replaced by a fresh model in runStageWith; the constructor's model only serves the engine
     * command started by init.
     */
    private StageModel stageModel;
    /**
     * The single ball-spawning command. runEngine removes the previous one before adding a new
     * one, and the CAPTAIN_KIRK power removes it temporarily.
     */
    private ActionCommand engineMainAction;
    /**
     * Three-second pause used by the CAPTAIN_KIRK power; updateTimer restarts it on each use.
     */
    final TimeHelper kirkTimePause = new TimeHelper(3 * 1000);
    /**
     * Created by runStageWith, so it is null until a run has been started.
     */
    private List<HeroGO> heroes;

    public StagePresenter(IStageView view) {
        this.view = view;
        // The view gets its presenter before init displays it.
        this.view.setPresenter(this);
        stageModel = new StageModel();
    }

    @Override
    public void init() {
        view.display();
        // Starts the spawning command against the constructor's model; a real run begins only on a
        // StartGameEvent or FreeGameEvent.
        runEngine();
        bind();
    }

    private void bind() {

    }

    @Subscribe
    public void themeChangedAction(final ThemeChangedEvent act) {
        view.setTheme(themeService.getCurrentTheme());
    }

    @Subscribe
    public void startGameAction(final StartGameEvent act) {
        runStageWith(StageState.RUNNING);
    }

    @Subscribe
    public void freeRunAction(final FreeGameEvent act) {
        runStageWith(StageState.FREE_FLOAT);
    }

    /**
     * Resets the hero list, view and model before restarting the engine, so the new command reads
     * the new model. updateScores then shows stored coins next to the new model's score.
     */
    private void runStageWith(StageState state) {
        heroes = new ArrayList<>();
        view.clear();
        stageModel = new StageModel();
        stageModel.setState(state);
        view.setScore(stageModel.getScoreAsString());
        runEngine();
        updateScores();
    }

    private void addBall() {
        // Model stats are updated before the ball is built, so its speed and color come from the
        // updated model.
        stageModel.updateStatsAfterAddBall();

        Ball ball = new Ball();
        ball.setSpeedTime(stageModel.getSpeedTime());
        ball.setColor(stageModel.getRandomColor());

        view.addBall(ball);
    }

    /**
     * Returns true only when this call stops a running game. If a life hero is held, it is used up
     * instead. It is removed from the list, and if a ball is on screen that ball is removed as if
     * hit and the hero's icon is taken off. The game then continues and false is returned. When no
     * life hero is held and the game is not running, nothing happens.
     */
    @Override
    public boolean gameOver() {
        Optional<HeroGO> lifeHero = getLifeHero();
        if (lifeHero.isPresent()) {
            HeroGO heroGO = lifeHero.get();
            heroes.remove(heroGO);

            BallImageDto ballDto = view.getFirstBallInView();
            if (ballDto != null) {
                removeBall(ballDto);
                view.removeHero(heroGO);
            }
        } else if (stageModel.isGameRunning()) {
            // Stops the model and the balls, saves the score through ScoreService and shows the
            // end-of-game popup.
            stageModel.setState(StageState.STOP);
            view.stopBalls();

            scoreService.saveBestScore(stageModel.getScore());
            view.displayPopup();
            return true;
        }
        return false;
    }

    private Optional<HeroGO> getLifeHero() {
        // First hero whose Dot, obtained through HeroGO.DOT_FUNC, matches Dot.LIFE_HERO_PRED;
        // absent when none matches.
        return FluentIterable.from(heroes).firstMatch(Predicates.compose(Dot.LIFE_HERO_PRED, HeroGO.DOT_FUNC));
    }

    @Override
    public void ballButtonClicked(BallColor color) {
        // Clicks are ignored unless the game is running.
        if (stageModel.isGameRunning()) {
            BallImageDto ballDto = view.getFirstBallInView();
            // A wrong color, or no ball on screen, marks the ball through setErrorColor (possibly
            // with null) and calls gameOver, which a life hero may absorb.
            if (ballDto != null && color.equals(ballDto.getBall().getColor())) {
                removeBall(ballDto);
                // The sound plays only for a hit from a click, not for balls removed by powers or
                // by the life hero.
                playRemoveSound(ballDto);
            } else {
                view.setErrorColor(ballDto);
                gameOver();
            }
        }
    }

    /**
     * Accepts null and then does nothing, which lets powers pass getFirstBallInView results
     * straight in. Stats, coins and score are updated before the ball is marked DEAD and removed,
     * and then a hero may be spawned from its Dot.
     */
    private void removeBall(BallImageDto ballDto) {
        if (ballDto != null) {
            stageModel.updateStatsAfterDestroyBall();
            updateMonets();
            updateScores();

            // Destroy ball
            ballDto.setBallState(BallState.DEAD);
            view.removeBall(ballDto);

            addHeroByRemovedBall(ballDto);
        }
    }

    private void addHeroByRemovedBall(BallImageDto ballDto) {
        Dot dotType = ballDto.getDotType();
        // Only hero Dots spawn a HeroGO.
        if (dotType.isHero()) {
            HeroGO heroGO = HeroFactory.createDTO(dotType);
            view.addHero(heroGO);
            heroes.add(heroGO);

            // Counts held heroes that match neither LIFE_HERO_PRED nor BATMAN, including the one
            // just added. The tap hint is shown only when this count is exactly 1. For example,
            // heroes [life hero, ROBOCOP] give 1 and show the hint, and adding RAMBO makes 2, so
            // it is not shown again.
            int size = FluentIterable.from(heroes).transform(HeroGO.DOT_FUNC).filter(Predicates.not(Dot.LIFE_HERO_PRED)).filter(new Predicate<Dot>() {
                @Override
                public boolean apply(Dot dot) {
                    return dot != Dot.BATMAN;
                }
            }).toList().size();

            if (size == 1) {
                view.showTapInfo(true);
            }

            // BATMAN's power fires at once instead of waiting; executePower then hides the tap
            // hint and removes its icon.
            if (dotType == Dot.BATMAN) {
                executePower(heroGO);
            }
        }
    }

    private void updateMonets() {
        // Turns the model's pending coin into a stored one and clears it, so each earned coin is
        // added once.
        if (stageModel.hasMonet()) {
            scoreService.addMonet();
            stageModel.resetMonets();
        }
    }

    private void playRemoveSound(BallImageDto ballDto) {
        soundService.playDotSound(ballDto.getDotType());
    }

    private void updateScores() {
        // Coins are read from ScoreService storage, while the score comes from the current model.
        view.setMonets(scoreService.getMonets());
        view.setScore(stageModel.getScoreAsString());
    }

    @Override
    public boolean isGameRunning() {
        return stageModel.isGameRunning();
    }

    private void runEngine() {
        // Removes any previous spawning command so that only one spawns balls at a time.
        if (engineMainAction != null) {
            engineMainAction.remove();
        }

        engineMainAction = new ActionCommand() {
            // Each command instance gets its own 400 ms timer, so a restarted engine starts timing
            // afresh.
            private final TimeHelper timeHelper = new TimeHelper(400);

            @Override
            public void execute(float delta) {
                // Spawns on a timeout only if the command has not already been marked for removal.
                if (timeHelper.isTimeout(true) && !isToRemove()) {
                    addBall();
                }

                // When the model reports the end of the game, the score is saved only if the model
                // is still running, and the command removes itself, which ends spawning.
                if (stageModel.isEndGame()) {
                    if (stageModel.isGameRunning()) {
                        scoreService.saveBestScore(stageModel.getScore());
                    }
                    remove();
                }
            }
        };

        GameEngine.addCommand(engineMainAction);
    }

    @Override
    public StageTheme getStageTheme() {
        return themeService.getCurrentTheme();
    }

    @Override
    public void repeatStage() {
        // Same as a StartGameEvent: a fresh RUNNING stage.
        startGameAction(null);
    }

    @Override
    public void openMenu() {
        // Send event to show the menu
        EventBus.inform(new GameOverEvent(stageModel));
    }

    @Override
    public void share() {
        // Shares the current model's score, which after runStageWith belongs to the newest run.
        googleService.shareScore(stageModel.getScore());
    }

    @Override
    public Dot getDotType() {
        // About one ball in ten gets a random Dot from the theme. nextInt(10) returns 0 to 9 and
        // only 0 passes random(), so the other nine values give Dot.DEFAULT.
        return random() ? themeService.getRandomDot() : Dot.DEFAULT;
    }

    private boolean random() {
        return RandomUtils.nextInt(10) < 1;
    }

    /**
     * Hides the tap hint, applies the hero's power, then removes its icon and returns true.
     * VOLVERINE returns false at once and keeps its icon. A CAPTAIN_KIRK used while the game is
     * not running matches no branch, so only its icon is removed.
     */
    @Override
    public boolean executePower(HeroGO heroGO) {
        view.showTapInfo(false);

        Dot dotType = heroGO.getHero();
        if (dotType == Dot.BATMAN) {
            // BATMAN adds 3 points, then coins and score are refreshed the same way as after a
            // hit.
            stageModel.addPoints(3);
            updateMonets();
            updateScores();
        } else if (dotType == Dot.VOLVERINE) {
            return false;
        } else if (Dot.RAMBO == dotType) {
            // Removes up to three front balls; null results from an empty screen are ignored by
            // removeBall.
            for (int i = 0; i < 3; i++) {
                removeBall(view.getFirstBallInView());
            }
        } else if (Dot.ROBOCOP == dotType) {
            // Every ball on screen takes one random color from the model.
            view.changeBallColors(stageModel.getRandomColor());
        } else if (dotType == Dot.CAPTAIN_KIRK && isGameRunning()) {
            // Removes the spawning command, stops the balls and restarts the 3 s timer. A one-off
            // command then waits for the timeout. If the game is still running, it restarts
            // spawning with a new command and resumes ball movement, and in either case it removes
            // itself.
            engineMainAction.remove();
            view.stopBalls();
            kirkTimePause.updateTimer();
            GameEngine.addCommand(new ActionCommand() {

                @Override
                public void execute(float deltaTime) {
                    if (kirkTimePause.isTimeout()) {
                        if (isGameRunning()) {
                            runEngine();
                            view.startBallMove();
                        }
                        remove();
                    }
                }
            });
        } else if (dotType == Dot.GANALF) {
            // Removes every ball currently on screen, scoring each one.
            List<BallImageDto> ballsDto = view.getBallInScreen();
            for (BallImageDto ballDto : ballsDto) {
                removeBall(ballDto);
            }
        }

        view.removeHero(heroGO);

        return true;
    }
}
