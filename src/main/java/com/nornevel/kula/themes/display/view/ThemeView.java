/*
 * Shows the shop as one group of actors that slides in from below and back out. display builds a
 * white window panel, a scrolling table of items, a close label and a coin label. It must run
 * before any other method, since show, hide and setCoins use what it creates. show rebuilds the
 * table from the given items and marks the current theme in blue. Tapping a row's title buys that
 * item and then rebuilds the list, so newly owned names appear.
 */
package com.nornevel.kula.themes.display.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.nornevel.engine2d.framework.listener.OnClickListener;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.engine2d.utils.ScreenUtils;
import com.nornevel.kula.core.AbstractView;
import com.nornevel.kula.themes.display.presenter.IThemePresenter;
import com.nornevel.kula.themes.domain.colors.Buyable;
import com.nornevel.kula.themes.domain.colors.StageTheme;
import com.nornevel.kula.tools.FontSize;
import com.nornevel.kula.tools.LabelFactory;
import com.nornevel.kula.tools.SkinUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

import org.apache.commons.lang.StringUtils;

public class ThemeView extends AbstractView<IThemePresenter> {

    private Label coinsLabel;
    private Group group;
    private Table optionsTable;
    /**
     * Maps each listed item to its title and description labels so selectCurrent can recolor
     * titles; it is rebuilt on every setOptions call.
     */
    private final Map<Buyable, ShopTableRow> themesLabels = new HashMap<Buyable, ShopTableRow>();

    public ThemeView(Stage stage) {
        super(stage);
    }

    @Override
    public void display() {
        Stage stage = getStage();
        /**
         * Background Big WHITE area
         */
        Image background = ImageFactory.windowBasic(Color.WHITE);
        background.setSize(ScreenUtils.getScreenWidth(), ScreenUtils.fromTopRatio(180));

        /**
         * Table to list all themes
         */
        ScrollPane scrollPane = createTable();

        /**
         * Close the view
         */
        Label close = LabelFactory.createLabel("close", (int) Ratio.w(22), Color.RED, "fonts/BD_Cartoon_Shout.ttf");
        close.addListener(new OnClickListener() {
            @Override
            public void onClick(ClickInfo clickInfo) {
                // Slides the group away over 0.2 s instead of the instant hide used at start-up.
                ThemeView.this.hide(0.2f);
            }
        });
        close.setPosition(ScreenUtils.fromRightWithRatio(100), ScreenUtils.fromTopRatio(220));

        /**
         * How much monets has
         */
        coinsLabel = LabelFactory.createLabel("", (int) Ratio.w(22), Color.BLUE, "fonts/BD_Cartoon_Shout.ttf");
        coinsLabel.setPosition(Ratio.w(20), ScreenUtils.fromTopRatio(220));

        /**
         * Group to move all elements at once
         */
        group = new Group();
        group.addActor(background);
        group.addActor(scrollPane);
        group.addActor(close);
        group.addActor(coinsLabel);

        stage.addActor(group);

    }

    private ScrollPane createTable() {
        Skin skin = SkinUtils.getDefault();
        optionsTable = new Table(skin);
        float tablePadTop = Ratio.h(40);
        optionsTable.padTop(tablePadTop);
        ScrollPane scrollPane = new ScrollPane(optionsTable);
        // The pane fills the screen height minus 220 ratio units from the bottom edge, so rows
        // beyond it scroll.
        float paneHeight = ScreenUtils.getScreenHeight() - Ratio.h(220);
        scrollPane.setSize(Ratio.w(400), paneHeight);
        scrollPane.setPosition(Ratio.w(40), Ratio.h(0));
        return scrollPane;
    }

    private void setOptions(final List<Buyable> values) {
        final IThemePresenter themePresenter = getPresenter();

        // Clears the table and the map first, so repeated show calls or rebuilds after a buy leave
        // no stale rows.
        optionsTable.clear();
        themesLabels.clear();
        for (final Buyable item : values) {

            optionsTable.row().padBottom(Ratio.h(40)).expandX();

            // An unowned item shows only a question mark and no description, while its cost is
            // shown either way.
            String name = "?";
            String description = "";
            if (themePresenter.hasBoughted(item)) {
                name = item.getName();
                description = item.getDescription();
            }

            final ShopTableRow row = new ShopTableRow();
            Label themeNameLabel = LabelFactory.createLabel(name, (int) Ratio.w(22), Color.RED);
            themeNameLabel.addListener(new OnClickListener() {
                @Override
                public void onClick(ClickInfo clickInfo) {
                    // After buying, the list is rebuilt from the same items so a newly owned item
                    // reveals its name, and then the highlight is reapplied to the fresh labels.
                    themePresenter.buy(item);
                    setOptions(values);
                    selectCurrent();
                }
            });

            Table nameAndDescription = new Table(SkinUtils.getDefault());
            nameAndDescription.add(themeNameLabel).row();

            // Stays null when the description is blank, so a row's description label may be null.
            Label descLabel = null;
            if (StringUtils.isNotBlank(description)) {
                descLabel = LabelFactory.createLabel(description, FontSize.small(), Color.RED);
                nameAndDescription.add(descLabel);
            }

            row.setDescription(descLabel);
            row.setTitle(themeNameLabel);

            // Keys use the items' own equality, so of two equal items only the later row stays in
            // the map, while both stay in the table.
            themesLabels.put(item, row);

            optionsTable.add(nameAndDescription).width(Ratio.w(300));
            Label cost = LabelFactory.createLabel(item.getCost() + "", (int) Ratio.w(22), Color.RED, "fonts/BD_Cartoon_Shout.ttf");
            optionsTable.add(cost).padLeft(Ratio.w(40));
        }
    }

    private void selectCurrent() {
        // Every title is reset to red first, so at most one row ends up blue.
        for (ShopTableRow themeLabel : themesLabels.values()) {
            themeLabel.getTitle().setColor(Color.RED);
        }
        StageTheme.StageThemeType currentTheme = getPresenter().getCurrentTheme();
        // Uses the current theme type as the key; when no listed item equals it, no title is
        // highlighted.
        ShopTableRow row = themesLabels.get(currentTheme);
        if (row != null) {
            row.getTitle().setColor(Color.BLUE);
        }
    }

    public void show(List<Buyable> buyable) {
        setOptions(buyable);
        selectCurrent();
        // Slides the group back to the origin over 0.4 s.
        group.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.4f)));
    }

    public void hide() {
        hide(0.0f);
    }

    private void hide(float seconds) {
        // Moves the group one screen height plus 20 units below the origin; with 0 seconds the
        // move is instant.
        group.addAction(Actions.moveTo(0, -ScreenUtils.getScreenHeight() - 20, seconds));
    }

    public void setCoins(Long coins) {
        // A null count prints as the text null after the prefix.
        coinsLabel.setText("coIns: " + coins);
    }

    @Data
    private static class ShopTableRow {

        Label title;
        Label description;

    }
}
