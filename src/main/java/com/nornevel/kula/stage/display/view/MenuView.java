/*
 * Builds the main menu as one scene2d group on the shared stage: title, menu labels, scores, a
 * hero row and a sound toggle. Every click is forwarded to the presenter. display must run before
 * the setters and changeSoundIcon, because it creates the labels and groups they write to. hide
 * and show fade that whole group.
 */
package com.nornevel.kula.stage.display.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.nornevel.engine2d.framework.listener.OnClickListener;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.engine2d.utils.ScreenUtils;
import com.nornevel.kula.core.AbstractView;
import com.nornevel.kula.stage.display.presenter.IMenuPresenter;
import com.nornevel.kula.themes.display.view.ImageFactory;
import com.nornevel.kula.themes.domain.colors.StageTheme;
import com.nornevel.kula.themes.domain.heroes.Dot;
import com.nornevel.kula.tools.FontSize;
import com.nornevel.kula.tools.LabelFactory;
import com.nornevel.kula.tools.SkinUtils;

import java.util.List;

import org.apache.commons.lang.math.RandomUtils;

/**
 * View for menu.
 */
public class MenuView extends AbstractView<IMenuPresenter> implements IMenuView {

    private static final int Z_INDEX = 10;

    /**
     * This is the root of everything the menu draws, so the hide and show actions on it fade every
     * element together.
     */
    private Group group;

    private final Stage stage;

    private StageTheme theme;

    private Image backgroundImage;

    private Label bestScoreLabel;

    private Label lastScoreLabel;

    private Label monetsScoreLabel;

    private Label title;

    /**
     * This container is refilled by setHeroes. It is created in display, so calling setHeroes
     * earlier hits a null field.
     */
    private Group heroBox;

    /**
     * The wrapper group keeps the position set in createSoundIcon while changeSoundIcon swaps the
     * image inside it.
     */
    private Group soundIcon;

    /**
     * Constructor.
     *
     * @param stage main stage.
     */
    public MenuView(Stage stage) {
        super(stage);
        this.stage = stage;
    }

    /**
     * Later addActor calls draw above earlier ones. The background group therefore goes in first
     * and the sound icon last, on top of everything.
     */
    @Override
    public void display() {
        final Table titleBox = new Table();
        title = LabelFactory.createLabel("Dots", (int) Ratio.w(110), Color.BLACK, "fonts/BD_Cartoon_Shout.ttf");
        titleBox.setWidth(ScreenUtils.getScreenWidth());
        titleBox.add(title);
        titleBox.setPosition(0, ScreenUtils.fromTopRatio(140));

        final Table menu = createMenu();

        final Table scoresTable = createScoreTable();

        final Label nornevelInc = LabelFactory.createLabel("dotworks 2014", FontSize.small(), Color.BLACK);
        nornevelInc.setPosition(ScreenUtils.fromRightWithRatio(130), ScreenUtils.fromTop(Ratio.h(20)));

        // These groups are kept in fields so that setHeroes and changeSoundIcon can reach them
        // after display returns.
        this.heroBox = heroesBox();

        this.soundIcon = createSoundIcon();

        backgroundImage = createBackgroundElement("game/background.png");
        Group backgroundGroup = new Group();
        backgroundGroup.addActor(backgroundImage);

        group = new Group();
        group.addActor(backgroundGroup);
        group.addActor(nornevelInc);
        group.addActor(scoresTable);
        group.addActor(titleBox);
        group.addActor(menu);
        group.addActor(heroBox);
        group.addActor(soundIcon);
        stage.addActor(group);
        // Z_INDEX is set once the group is on the stage, since it orders the stage's actors.
        group.setZIndex(Z_INDEX);

    }

    private Group createSoundIcon() {
        Group group = new Group();
        group.setPosition(Ratio.w(10), Ratio.w(250));
        final Image icon = createSoundIconImage();
        group.addActor(icon);

        return group;
    }

    /**
     * Change sound icon.
     */
    @Override
    public void changeSoundIcon() {
        // clear drops the old image together with its click listener, so only the new image reacts
        // to taps.
        soundIcon.clear();
        soundIcon.addActor(createSoundIconImage());
    }

    private Image createSoundIconImage() {
        // The icon file is chosen from the presenter's current sound state, so a presenter must be
        // set before display or changeSoundIcon.
        final Image icon = ImageFactory.createIcon(getPresenter().isSoundOn() ? "game/icons/ic_action_volume_on.png" : "game/icons/ic_action_volume_muted.png");
        icon.setSize(Ratio.w(40), Ratio.h(40));

        icon.addListener(new OnClickListener() {
            @Override
            public void onClick(OnClickListener.ClickInfo clickInfo) {
                // The click only calls toggleSound. The image itself changes only when
                // changeSoundIcon is called.
                getPresenter().toggleSound();
            }
        });

        return icon;
    }

    private Group heroesBox() {
        final Group g = new Group();
        g.setPosition(ScreenUtils.fromLeftWithRatio(20), Ratio.h(40));
        return g;
    }

    private Image createBackgroundElement(String background) {
        Image image = new Image(TexturePool.getDrawable(background));
        image.setWidth(ScreenUtils.getScreenWidth());
        image.setHeight(ScreenUtils.getScreenHeight());

        return image;
    }

    private Table createScoreTable() {
        // These labels start as a single space and get their real text from showBestScore,
        // setLastScore and setMonets.
        this.bestScoreLabel = LabelFactory.createLabel(" ", FontSize.small(), Color.BLUE);
        this.lastScoreLabel = LabelFactory.createLabel(" ", FontSize.small(), Color.BLUE);
        this.monetsScoreLabel = LabelFactory.createLabel(" ", FontSize.small(), Color.BLUE);
        final Table scoresTable = new Table(SkinUtils.getDefault());
        scoresTable.setPosition(0, Ratio.h(10));
        scoresTable.setWidth(ScreenUtils.getScreenWidth());
        // A single row holds coins, last score and best score from left to right, each padded by
        // 5.
        scoresTable.row();
        float padding = 5f;
        scoresTable.add(monetsScoreLabel).pad(padding);
        scoresTable.add(lastScoreLabel).pad(padding);
        scoresTable.add(bestScoreLabel).pad(padding);
        scoresTable.row();
        return scoresTable;
    }

    private Table createMenu() {
        final Label start = createLabel("Start Game");
        start.addListener(new OnClickListener() {
            @Override
            public void onClick(OnClickListener.ClickInfo clickInfo) {
                getPresenter().startGameClick();
            }
        });
        final Label extra = createLabel("extra");
        extra.addListener(new OnClickListener() {
            @Override
            public void onClick(OnClickListener.ClickInfo clickInfo) {
                getPresenter().openOptions();
            }
        });
        final Label heroes = createLabel("Heroes");
        heroes.addListener(new OnClickListener() {
            @Override
            public void onClick(OnClickListener.ClickInfo clickInfo) {
                getPresenter().openHeroesOption();
            }
        });
        final Label exit = createLabel("Exit");
        exit.addListener(new OnClickListener() {
            @Override
            public void onClick(OnClickListener.ClickInfo clickInfo) {
                getPresenter().exitClick();
            }
        });

        // The padding scales with screen height. Each label ends its own row, which stacks them in
        // one column in the order start, heroes, extra, exit.
        final float padding = Ratio.h(5);
        final Table t = new Table(SkinUtils.getDefault());
        t.setPosition(0, ScreenUtils.fromTopRatio(340));
        t.setWidth(ScreenUtils.getScreenWidth());
        t.row();
        t.add(start).pad(padding).row();
        t.add(heroes).pad(padding).row();
        t.add(extra).pad(padding).row();
        t.add(exit).pad(padding);
        return t;
    }

    private Label createLabel(String text) {
        return LabelFactory.createLabel(text, FontSize.big(), Color.BLACK);
    }

    @Override
    public void hide() {
        // Alpha is reset to fully opaque first, so the fade always starts from full even if an
        // earlier show was cut short. The group then fades out over 0.5 seconds and is set
        // invisible, which stops it being drawn or hit.
        group.addAction(Actions.sequence(Actions.alpha(1f), Actions.alpha(0f, 0.5f), Actions.visible(false)));
    }

    @Override
    public void show() {
        // The group is made transparent before it becomes visible, so it fades in over one second
        // without first flashing at full opacity.
        group.addAction(Actions.sequence(Actions.alpha(0f), Actions.visible(true), Actions.alpha(1f, 1f)));
    }

    @Override
    public void showBestScore(String bestScore) {
        bestScoreLabel.setText("Best: " + bestScore);
    }

    @Override
    public void setLastScore(Long lastScore) {
        // String concatenation turns a null lastScore into the text "Last: null".
        lastScoreLabel.setText("Last: " + lastScore);
    }

    @Override
    public void setMonets(Long coins) {
        monetsScoreLabel.setText("coIns: " + coins);
    }

    @Override
    public void setTheme(StageTheme theme) {
        this.theme = theme;
    }

    @Override
    public void setHeroes(List<Dot> dots) {
        // The old hero images are removed first, so repeated calls replace the row instead of
        // stacking onto it.
        heroBox.clear();
        int i = 0;
        for (Dot dot : dots) {
            if (dot.isHero()) {
                // i counts only heroes and is raised before it is used, so dots that are not
                // heroes leave no gap. For example, the third hero sits at x = 3 * Ratio.w(48),
                // and its y is a random int from 0 up to, but not including, Ratio.h(40).
                i++;
                Image hero = HeroFactory.create(dot);
                hero.setPosition(i * Ratio.w(48), RandomUtils.nextInt((int) Ratio.h(40)));
                heroBox.addActor(hero);
            }
        }
    }

}
