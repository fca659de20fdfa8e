/*
 * Draws and animates the falling-ball game screen on a scene2d Stage and passes player input to an
 * IStagePresenter. The presenter must be set before display(), which asks it for the theme and
 * then builds the two colour buttons, the score and coin labels, the hero layer and the ball
 * layer. addBall creates each ball at the top edge and gives it a repeating fall paired with
 * GameOverAction, which asks the presenter about game over once a running ball drops below the
 * buttons. viewBalls is the shared list of live balls that removeBall, stopBalls, startBallMove,
 * clear and the presenter's queries all work on.
 */
package com.nornevel.kula.stage.display.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.framework.listener.OnClickListener;
import com.nornevel.engine2d.framework.view.main.BackgroundView;
import com.nornevel.engine2d.framework.view.tool.UiAnimationUtils;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.TimeHelper;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.engine2d.utils.ColorUtils;
import com.nornevel.engine2d.utils.ScreenUtils;
import com.nornevel.kula.stage.display.dto.BallImageDto;
import com.nornevel.kula.stage.display.presenter.IStagePresenter;
import com.nornevel.kula.stage.domain.Ball;
import com.nornevel.kula.stage.domain.BallColor;
import com.nornevel.kula.stage.domain.BallState;
import com.nornevel.kula.themes.domain.colors.StageTheme;
import com.nornevel.kula.themes.domain.heroes.Dot;
import com.nornevel.kula.tools.FontSize;
import com.nornevel.kula.tools.LabelFactory;
import com.nornevel.kula.tools.SkinUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang.math.RandomUtils;

public class StageView extends BackgroundView implements IStageView {

    /**
     * Margin in raw pixels, not scaled by Ratio, used for the buttons' left and bottom offset and
     * in the game-over line.
     */
    private static final int BUTTON_PADDING = 20;

    private static final int Z_INDEX = 5;

    /**
     * Read once when the class loads, so it fixes both where balls start and how far one fall
     * cycle moves them.
     */
    private static final float SCREEN_HEIGHT = ScreenUtils.getScreenHeight();

    private static final float BUTTONS_HEIGHT = Ratio.h(100f);

    private final Stage stage;
    /**
     * Static, so every StageView shares one background engine, and setTheme recolours that shared
     * engine.
     */
    private static DravableBackgroundViewEngine viewEngine = new DravableBackgroundViewEngine("game/main.atlas", "white_color");

    /**
     * Live balls in the order they were added; index 0 is the oldest.
     */
    List<BallImageDto> viewBalls = new ArrayList<>();
    private Group ballsGroup;
    private Image leftButton;
    private Image rightButton;
    private Label scoreLabel;
    private Label monetsLabel;
    private StageTheme theme;
    private IStagePresenter presenter;
    private StageResultViewComponent resultView;
    private final Random random = new Random();
    private Table tapInfoTable;

    /**
     * Layer for hero images added by addHero; emptied by clear().
     */
    private Group heroes = new Group();

    /**
     * Holds the two colour buttons so they can be reordered together with setZIndex.
     */
    private Group group;

    public StageView(Stage stage) {
        super(viewEngine);
        this.stage = stage;
        StageResultViewComponent.init();
    }

    @Override
    public void display() {
        // adding background
        this.display(stage);

        // getting theme
        theme = getTheme();

        getDotType();

        // buttons
        final float buttonWidth = Ratio.w(210);
        final float additionalButtonPadding = Ratio.w(10);

        // The left button sends RED to the presenter and the right one sends BLUE; both sit
        // BUTTON_PADDING pixels above the bottom edge.
        leftButton = new Image(TexturePool.getDrawable("game/main.atlas", theme.leftButtonAtlasName()));
        leftButton.setWidth(buttonWidth);
        leftButton.setPosition(BUTTON_PADDING, BUTTON_PADDING);
        leftButton.setHeight(BUTTONS_HEIGHT);
        leftButton.addListener(new OnClickListener() {
            @Override
            public void onClick(ClickInfo clickInfo) {
                presenter.ballButtonClicked(BallColor.RED);
            }
        });

        rightButton = new Image(TexturePool.getDrawable("game/main.atlas", theme.rightButtonAtlasName()));
        rightButton.setWidth(buttonWidth);
        // The x is Ratio.w(240) plus Ratio.w(10), placing this button to the right of the left
        // one, which is Ratio.w(210) wide.
        rightButton.setPosition(Ratio.w(240) + additionalButtonPadding, BUTTON_PADDING);
        rightButton.setHeight(BUTTONS_HEIGHT);
        rightButton.addListener(new OnClickListener() {
            @Override
            public void onClick(ClickInfo clickInfo) {
                presenter.ballButtonClicked(BallColor.BLUE);
            }
        });

        // tap screen info
        tapInfoTable = createTapInfo();
        // Hidden until the presenter calls showTapInfo(true).
        tapInfoTable.setVisible(false);

        // scores
        scoreLabel = LabelFactory.createLabel("000", (int) Ratio.w(150), Color.WHITE, "fonts/BD_Cartoon_Shout.ttf");
        // The prefix matches the one setMonets writes, so the label reads the same before and
        // after the first update.
        monetsLabel = LabelFactory.createLabel("coIns: 0", (int) Ratio.w(30), Color.WHITE, "fonts/BD_Cartoon_Shout.ttf");

        Table scoresTable = new Table(SkinUtils.getDefault());
        scoresTable.row();
        scoresTable.add(scoreLabel);
        scoresTable.row();
        scoresTable.add(monetsLabel);
        scoresTable.setWidth(ScreenUtils.getScreenWidth());
        scoresTable.setPosition(0, ScreenUtils.fromTopRatio(250));

        group = new Group();
        group.addActor(leftButton);
        group.addActor(rightButton);

        stage.addActor(tapInfoTable);
        stage.addActor(heroes);
        stage.addActor(scoresTable);
        stage.addActor(group);

        // balls layer
        ballsGroup = new Group();
        // Added last, so balls draw over the layers added above; the setZIndex(Z_INDEX) that
        // follows moves the button group to index 5 among the stage root's children, or to the end
        // if there are fewer, and the closing setTheme colours the widgets just built.
        stage.addActor(ballsGroup);

        // set screen items z index
        group.setZIndex(Z_INDEX);

        // colors themes
        setTheme(theme);

    }

    /**
     * Builds a full-width hint row at Ratio.h(250) with a blinking label.
     */
    private Table createTapInfo() {
        Table tapInfoTable = new Table();
        tapInfoTable.setWidth(ScreenUtils.getScreenWidth());
        tapInfoTable.setPosition(0, Ratio.h(250f));
        Label infoLabel = LabelFactory.createLabel("TAP hero to execute power", FontSize.small(), Color.WHITE, "fonts/BD_Cartoon_Shout.ttf");
        UiAnimationUtils.blink(infoLabel, 1);

        tapInfoTable.add(infoLabel);

        return tapInfoTable;
    }

    /**
     * Asked again on every call, so a new dot type from the presenter shows on the next ball
     * added.
     */
    private Dot getDotType() {
        return presenter.getDotType();
    }

    @Override
    public void setTheme(StageTheme theme) {
        // Needs display() to have run, since it colours the buttons and labels built there; the
        // background colour goes to the shared static engine.
        this.theme = theme;

        leftButton.setColor(theme.getLeftButtonColor());
        rightButton.setColor(theme.getRightButtonColor());
        viewEngine.setColor(theme.getBackground());

        Color color = theme.getScoreFontColor();
        scoreLabel.setColor(color);
        monetsLabel.setColor(color);
    }

    @Override
    public void addBall(Ball ball) {
        Dot dotType = getDotType();

        // get the custom ball type, if there is any
        boolean isDefaultBall = dotType == Dot.DEFAULT;

        // create ball png
        Image ballImage = new Image(TexturePool.getDrawable("game/main.atlas", "white_circle"));
        ballImage.setColor(theme.getBallColor(ball));

        // the default ball gets a shine overlay; a custom dot uses the coloured circle underneath it
        Image shineBallImage;

        if (isDefaultBall) {
            shineBallImage = new Image(TexturePool.getDrawable("game/main.atlas", "gradient_white_circle"));
        } else {
            // From here ballImage names the dot picture and shineBallImage the tinted circle, so
            // the sizing below makes the dot the outer image.
            shineBallImage = ballImage;
            ballImage = new Image(TexturePool.getDrawable("game/dots/dots.atlas", dotType.getPath()));
        }

        // Only default balls vary: nextInt(32) gives 0 to 31, so widths run from Ratio.w(20) to
        // Ratio.w(51); custom dots are Ratio.w(48).
        int randomWidth = isDefaultBall ? random.nextInt(32) : 0;

        final float ballWidth = isDefaultBall ? Ratio.w(20 + randomWidth) : Ratio.w(48 + randomWidth);

        ballImage.setSize(ballWidth, ballWidth);

        // The inner circle is 80% of the width, offset 10% on x and 5% on y; for a width of 40
        // that is a 32-wide circle at (x+4, y+2), centred across and 2 below centre.
        final float offsetShineBall = ballWidth / 10;
        final float shineBallWidth = ballWidth - ballWidth / 5;

        shineBallImage.addAction(Actions.alpha(1));
        shineBallImage.setSize(shineBallWidth, shineBallWidth);

        // shine ball
        if (isDefaultBall) {
            shineBallImage.setColor(ColorUtils.shine(0.6f, theme.getBallColor(ball)));
        }

        // x is random in [0, screenWidth - ballWidth - 4), keeping the ball on screen; that bound
        // must be positive or nextInt throws. y = SCREEN_HEIGHT starts the ball at the top edge.
        ballImage.setPosition(random.nextInt((int) (ScreenUtils.getScreenWidth() - ballWidth - 4)), SCREEN_HEIGHT);

        shineBallImage.setPosition(ballImage.getX() + offsetShineBall, ballImage.getY() + offsetShineBall / 2);

        BallImageDto ballDto;

        // The group is moved rather than the images, so a ball and its inner circle fall together.
        Group ballGroup = new Group();

        // shine on top
        if (isDefaultBall) {
            ballGroup.addActor(ballImage);
            ballGroup.addActor(shineBallImage);

            // In both branches the third argument is the circle tinted with
            // theme.getBallColor(ball).
            ballDto = new BallImageDto(ball, ballGroup, ballImage, dotType);
        }
        // custom dot on top
        else {
            ballGroup.addActor(shineBallImage);
            ballGroup.addActor(ballImage);

            ballDto = new BallImageDto(ball, ballGroup, shineBallImage, dotType);
        }

        viewBalls.add(ballDto);

        ballsGroup.addActor(ballGroup);

        // The ball starts falling at once; startBallMove adds the same kind of action again after
        // stopBalls.
        ballGroup.addAction(createSimpleBallActions(ballDto));
    }

    /**
     * Each cycle moves the actor down one screen height over the ball's speed time, and forever
     * restarts the parallel when the move ends.
     */
    private RepeatAction createSimpleBallActions(final BallImageDto ballDto) {
        Ball ball = ballDto.getBall();
        return Actions.forever(Actions.parallel(
                Actions.moveBy(0, -SCREEN_HEIGHT, ball.getSpeedTime()),
                new GameOverAction(ballDto)));
    }

    private StageTheme getTheme() {
        return presenter.getStageTheme();
    }

    ///////////////////////////// LOGIC //////////////////////////

    private boolean isBallOuterPlayableScreen(final BallImageDto ballDto) {
        // True once the actor's centre y plus SCREEN_HEIGHT drops under the button tops,
        // BUTTONS_HEIGHT + BUTTON_PADDING; with SCREEN_HEIGHT 1280 and BUTTONS_HEIGHT 100 that is
        // a y below -1160. The ball must also be RUNNING and the game running.
        final Actor actor = ballDto.getActor();
        final boolean inScreen = actor.getY(Align.center) + SCREEN_HEIGHT < BUTTONS_HEIGHT + BUTTON_PADDING;
        return inScreen && ballDto.is(BallState.RUNNING) && presenter.isGameRunning();
    }

    private void removeActionsAll() {
        for (BallImageDto ballImageDto : viewBalls) {
            // Only balls still in viewBalls are stopped; balls already passed to removeBall keep
            // fading.
            ballImageDto.getActor().clearActions();
        }
    }

    @Override
    public void setPresenter(IStagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BallImageDto getFirstBallInView() {
        // The oldest live ball, or null when none is left.
        return !viewBalls.isEmpty() ? viewBalls.get(0) : null;
    }

    @Override
    public List<BallImageDto> getBallInScreen() {
        // A new list on every call, so callers may iterate it while removeBall changes viewBalls.
        return !viewBalls.isEmpty() ? new ArrayList<>(viewBalls) : new ArrayList<BallImageDto>();
    }

    @Override
    public void removeBall(final BallImageDto ballImageDto) {
        // Taken out of the list first, so game-over checks, stopBalls and startBallMove no longer
        // see it.
        viewBalls.remove(ballImageDto);

        final Actor actor = ballImageDto.getActor();

        final Color color = actor.getColor();
        // Actor.getColor gives the actor's own Color instance, so the theme receives the ball's
        // live tint.
        theme.setRemoveBallColor(color);
        // Fades out over half a second while still falling at the ball's speed.
        actor.addAction(Actions.parallel(Actions.alpha(0, 0.5f), Actions.moveBy(0, -SCREEN_HEIGHT, ballImageDto.getBall().getSpeedTime())));

        // The engine calls the command on each tick; once TimeHelper(4000) times out it detaches
        // the actor and then calls the command's own remove().
        final TimeHelper timeHelper = new TimeHelper(4000);

        GameEngine.addCommand(new ActionCommand() {

            @Override
            public void execute(float delta) {
                if (timeHelper.isTimeout()) {
                    // remove actor
                    ballImageDto.getActor().remove();
                    remove();
                }
            }
        });
    }

    @Override
    public void setScore(String score) {
        scoreLabel.setText(score);
    }

    @Override
    public void stopBalls() {
        removeActionsAll();
    }

    @Override
    public void startBallMove() {
        for (BallImageDto ballImageDto : viewBalls) {
            // Gives each live ball a new fall cycle from where it stopped; calling it while balls
            // still move adds a second fall action to each.
            ballImageDto.getActor().addAction(createSimpleBallActions(ballImageDto));
        }
    }

    @Override
    public void setErrorColor(final BallImageDto ballDto) {
        // Null is ignored, so a null from getFirstBallInView can be passed straight in.
        if (ballDto != null) {
            final Actor actor = ballDto.getBallImage();
            actor.setColor(theme.getErrorBallColor());
        }
    }

    @Override
    public void clear() {
        // Stops and detaches each listed ball; ballsGroup.clear() also drops balls still fading
        // after removeBall, before the list and hero layer are emptied.
        stopBalls();

        for (BallImageDto ballImageDto : viewBalls) {
            Actor actor = ballImageDto.getActor();
            actor.remove();
            actor.clearActions();
        }

        showTapInfo(false);
        ballsGroup.clear();
        viewBalls.clear();
        heroes.clear();
    }

    @Override
    public void setMonets(final Long monets) {
        monetsLabel.setText("coIns: " + monets);
    }

    @Override
    public void displayPopup() {
        final Label repeat = LabelFactory.createLabel("repeat", (int) Ratio.w(30), theme.getRightButtonColor(), "fonts/BD_Cartoon_Shout.ttf");
        repeat.addListener(new OnClickListener() {

            @Override
            public void onClick(ClickInfo clickInfo) {
                // The listeners read the resultView field when clicked, so they close the popup
                // built last; repeat and menu close it after telling the presenter.
                presenter.repeatStage();
                resultView.remove();
            }
        });

        final Label share = LabelFactory.createLabel("share", (int) Ratio.w(30), theme.getRightButtonColor(), "fonts/BD_Cartoon_Shout.ttf");
        share.addListener(new OnClickListener() {

            @Override
            public void onClick(ClickInfo clickInfo) {
                presenter.share();
            }
        });

        final Label menu = LabelFactory.createLabel("menu", (int) Ratio.w(30), theme.getRightButtonColor(), "fonts/BD_Cartoon_Shout.ttf");
        menu.addListener(new OnClickListener() {

            @Override
            public void onClick(ClickInfo clickInfo) {
                presenter.openMenu();
                resultView.remove();
            }
        });

        // The popup's theme is read again from the presenter rather than taken from the field.
        StageTheme theme = getTheme();

        resultView = new StageResultViewComponent();
        resultView.setTheme(theme);
        // Copies the label texts as they are now, the score and the "coIns: " line.
        resultView.setContent(new String[] { "" + scoreLabel.getText(), "" + monetsLabel.getText() });
        resultView.addButtons(Arrays.asList(repeat, menu));
        resultView.display(stage);
    }

    @Override
    public void addHero(final HeroGO heroGO) {
        final Image hero = heroGO.getImage();

        hero.addListener(new OnClickListener() {

            @Override
            public void onClick(ClickInfo clickInfo) {
                presenter.executePower(heroGO);
            }
        });

        // x is random in [0, screenWidth - HERO_SIZE) via commons-lang RandomUtils; y sits
        // Ratio.h(20) above the button tops.
        hero.setPosition(RandomUtils.nextInt((int) ScreenUtils.getScreenWidth() - HeroFactory.HERO_SIZE), BUTTONS_HEIGHT + BUTTON_PADDING + Ratio.h(20));
        heroes.addActor(hero);
    }

    @Override
    public void removeHero(HeroGO heroGo) {
        // Plays the disappear animation over one second; clear() empties the hero layer.
        UiAnimationUtils.disappear(heroGo.getImage(), 1f);
    }

    @Override
    public void changeBallColors(final BallColor ballColor) {
        // Works on a copy of the list; each ball's domain colour is set first so
        // theme.getBallColor returns the new tint.
        final List<BallImageDto> ballsDto = getBallInScreen();
        for (BallImageDto ballDto : ballsDto) {
            Ball ball = ballDto.getBall();
            ball.setColor(ballColor);
            ballDto.getBallImage().setColor(theme.getBallColor(ball));
        }
    }

    @Override
    public void showTapInfo(boolean visible) {
        this.tapInfoTable.setVisible(visible);
    }

    ///////////////////////////////// ACTIONS /////////////////

    private final class GameOverAction extends Action {
        private final BallImageDto ballDto;

        private GameOverAction(BallImageDto ballDto) {
            this.ballDto = ballDto;
        }

        @Override
        public boolean act(float delta) {
            // If the presenter reports game over, the ball is tinted as an error and every live
            // ball's actions, this one's included, are cleared, which stops all falls.
            if (isBallOuterPlayableScreen(ballDto)) {
                boolean gameOver = presenter.gameOver();
                if (gameOver) {
                    setErrorColor(ballDto);
                    removeActionsAll();
                }
            }
            // Returning true means the parallel's length is set by the move alone.
            return true;
        }
    }
}
