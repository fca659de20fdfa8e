package com.nornevel.kula.stage.display.view;

import com.nornevel.kula.core.IView;
import com.nornevel.kula.stage.display.dto.BallImageDto;
import com.nornevel.kula.stage.display.presenter.IStagePresenter;
import com.nornevel.kula.stage.domain.Ball;
import com.nornevel.kula.stage.domain.BallColor;
import com.nornevel.kula.themes.domain.colors.StageTheme;

import java.util.List;

/**
 * Contract for game view.
 */
public interface IStageView extends IView<IStagePresenter> {

    /**
     * Add ball.
     *
     * @param ball ball.
     */
    void addBall(Ball ball);

    /**
     * Change color of image.
     *
     * @param ballColor color to set.
     */
    void changeBallColors(BallColor ballColor);

    /**
     * Start game, balls can be moved.
     */
    void startBallMove();

    /**
     * Removes balls.
     *
     * @param ball ball.
     */
    void removeBall(BallImageDto ball);

    /**
     * Change color of image to blackish.
     *
     * @param ball image to change.
     */
    void setErrorColor(BallImageDto ball);

    /**
     * Get all balls in screen.
     *
     * @return list of ball in screen.
     */
    List<BallImageDto> getBallInScreen();

    /**
     * Stops balls from moving.
     */
    void stopBalls();

    /**
     * Get first ball in view.
     *
     * @return dto.
     */
    BallImageDto getFirstBallInView();

    /**
     * Set stage theme.
     *
     * @param theme theme.
     */
    void setTheme(StageTheme theme);

    /**
     * Display score.
     *
     * @param score score.
     */
    void setScore(String score);

    /**
     * Sets monets.
     * @param monets monets.
     */
    void setMonets(Long monets);

    /**
     * Displays tap info.
     * @param visible if tap info should be visible.
     */
    void showTapInfo(boolean visible);

    /**
     * Add hero to the view.
     *
     * @param hero hero.
     */
    void addHero(HeroGO hero);

    /**
     * Removes hero from view.
     *
     * @param hero hero to remove.
     */
    void removeHero(HeroGO hero);

    /**
     * Sets presenter for the view.
     *
     * @param presenter presenter to set.
     */
    void setPresenter(IStagePresenter presenter);

    /**
     * Displays popup.
     */
    void displayPopup();

    /**
     * Clears the view.
     */
    void clear();
}
