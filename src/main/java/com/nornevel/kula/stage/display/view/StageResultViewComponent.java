package com.nornevel.kula.stage.display.view;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.engine2d.framework.view.AbstractView;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.engine2d.utils.ColorUtils;
import com.nornevel.engine2d.utils.ScreenUtils;
import com.nornevel.kula.component.Popup;
import com.nornevel.kula.themes.domain.colors.StageTheme;

import java.util.ArrayList;
import java.util.List;

import sun.reflect.generics.reflectiveObjects.NotImplementedException;

/**
 * Component for results.
 */
public class StageResultViewComponent extends AbstractView {

    private final List<List<? extends Actor>> buttons = new ArrayList<List<? extends Actor>>();

    private StageTheme theme;

    private Popup pop;

    /**
     * The default is one empty row, so the popup still gets a content row when setContent was
     * never called.
     */
    private String[] content = {""};

    /**
     * Set stage theme.
     *
     * @param theme theme.
     */
    public void setTheme(StageTheme theme) {
        this.theme = theme;
    }

    /**
     * Sets content of popup.
     *
     * @param content content.
     */
    public void setContent(String[] content) {
        this.content = content;
    }

    /**
     * Prepares for view displays.
     */
    public static void init() {
        // A throwaway popup with random colour and 1x1 size, used only to call prepare() before
        // any results popup is shown.
        Popup popup = Popup.builder().backgroundColor(ColorUtils.random(1.0F)).width(1.0F).height(1.0F).build();
        popup.prepare();
    }

    @Override
    public void display(Stage stage) {
        // theme must be set before this call, or it throws a NullPointerException.
        pop = Popup.builder().width(Ratio.w(400)).height(Ratio.h(320)).backgroundColor(theme.getScoreFontColor())
                .titleColor(theme.getScoreFontColor()).contentColor(theme.getLeftButtonColor())
                .position(new Vector2(Ratio.w(40), ScreenUtils.getScreenHeight() / 2.0F - Ratio.h(90))).title("results")
                .hidden(false).build();
        pop.display(stage);
        // Content and button rows are added after display(stage), and in this order: content
        // first, then each button list as its own row.
        pop.addRow(content);
        for (List<? extends Actor> list : buttons) {
            pop.addButtons(list);
        }
        // Hidden at once and then shown over 0.2 seconds, so the popup fades in instead of
        // appearing suddenly.
        pop.hide(0f);
        pop.show(0.2f);
    }

    @Override
    protected Actor getRootElement() {
        throw new NotImplementedException();
    }

    /**
     * Adds buttons.
     *
     * @param asList buttons.
     */
    public void addButtons(List<? extends Actor> asList) {
        // Each call adds one row of buttons; rows added after the popup is displayed do not show
        // until the next display.
        buttons.add(asList);
    }

    @Override
    public void remove() {
        // Only valid after display(); before that pop is null.
        pop.remove();
    }

}
