/*
 * Builder-configured popup window drawn as one scene2d Group holding a tinted nine-patch
 * background, a title label above the window, a centered row of buttons and a content table of
 * text rows. prepare assembles these children on each display call, and display then attaches the
 * group to a stage or a parent group. show and hide slide the group to its configured position or
 * off the left edge of the screen, and remove slides it off and then detaches it. Sizes and
 * offsets are scaled through Ratio.
 */
package com.nornevel.kula.component;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.nornevel.engine2d.framework.view.AbstractView;
import com.nornevel.engine2d.tools.view.Colors;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.engine2d.utils.ScreenUtils;
import com.nornevel.kula.themes.display.view.ImageFactory;
import com.nornevel.kula.tools.LabelFactory;
import com.nornevel.utils.CollectionsUtils;

import java.util.List;

public class Popup extends AbstractView {

    private final Group group;
    private Float width = 100f;
    private Float height = 100f;
    private Vector2 position = new Vector2();
    private boolean hidden;
    private String title = "";
    private Color titleColor = Colors.RED;
    private final Table content = new Table();
    private List<? extends Actor> buttons;
    private Color backgroundColor;
    private Color contentColor;
    private Table buttonsTable;

    /**
     * Every field is taken from the arguments, so a value the builder never set arrives as null or
     * false and replaces the field's initial value.
     */
    Popup(Float width, Float height, Vector2 position, boolean hidden, String title, List<? extends Actor> buttons, Color backgroundColor, Color titleColor, Color contentColor, Table buttonsTable) {
        group = new Group();
        this.width = width;
        this.height = height;
        this.position = position;
        this.hidden = hidden;
        this.title = title;
        this.buttons = buttons;
        this.backgroundColor = backgroundColor;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.buttonsTable = buttonsTable;
    }

    public static PopupBuilder builder() {
        return new PopupBuilder();
    }

    @Override
    public void display(Stage stage) {
        prepare();
        stage.addActor(group);
    }

    public void display(Group parentGroup) {
        prepare();
        parentGroup.addActor(group);
    }

    public void prepare() {
        setSize(group);
        // The background gets the popup's own width and height, so it covers the whole group.
        final Image windowNinePatch = ImageFactory.windowBasic(backgroundColor);
        setSize(windowNinePatch);
        group.addActor(windowNinePatch);
        Label titleLabel = LabelFactory.createLabel(title, (int) Ratio.w(34), titleColor, "fonts/BD_Cartoon_Shout.ttf");
        // The title sits Ratio.h(10) above the top edge of the window, outside the group's height.
        titleLabel.setPosition(0, height + Ratio.h(10));
        group.addActor(titleLabel);
        addButtons();
        if (position != null) {
            group.setPosition(position.x, position.y);
        }
        if (width != null) {
            content.setWidth(width);
        }
        if (height != null) {

            // With buttons, the content is shortened by Ratio.h(80) and lifted by the same amount
            // to leave the button strip clear. For example, height 400 with Ratio.h(80) evaluating
            // to 80 gives a 320-tall table starting at y 80.
            if (buttons != null) {
                content.setHeight(height - Ratio.h(80));
                content.setPosition(0, Ratio.h(80));

            } else {
                content.setHeight(height);
            }
        }
        group.addActor(content);
        // hidden only controls visibility; the group is still attached and positioned.
        group.setVisible(!hidden);

    }

    /**
     * Null dimensions leave the actor's current size untouched.
     */
    private void setSize(Actor actor) {
        if (width != null) {
            actor.setWidth(width);
        }
        if (height != null) {
            actor.setHeight(height);
        }
    }

    private void addButtons() {

        // Each prepare creates a fresh buttons table placed Ratio.h(70) above the group's bottom
        // and as wide as the popup. width must be set, since setWidth unboxes it.
        buttonsTable = new Table();
        addButtons(buttons);
        buttonsTable.setPosition(0, Ratio.h(70));
        buttonsTable.setWidth(width);
        group.addActor(buttonsTable);
    }

    public void addButtons(List<? extends Actor> buttons) {
        // Lists for which CollectionsUtils.isNotEmpty is false add nothing and leave the content
        // table where it is. A non-empty list pushes the content up by Ratio.h(30) from its
        // current y and adds all buttons in one new row, each padded by Ratio.w(20) on both sides.
        if (CollectionsUtils.isNotEmpty(buttons)) {
            float y = this.content.getY();
            content.setPosition(0, y + Ratio.h(30));

            buttonsTable.row();
            for (Actor button : buttons) {
                float w = Ratio.w(20);
                buttonsTable.add(button).center().padLeft(w).padRight(w);
            }
        }
    }

    public void hide(float seconds) {
        group.addAction(getHideAction(seconds));
    }

    private MoveToAction getHideAction(float seconds) {
        // The target x is one screen width plus 20 to the left of the origin, so the popup ends
        // fully off screen while keeping its y. position must be non-null here.
        return Actions.moveTo(-ScreenUtils.getScreenWidth() - 20, position.y, seconds);
    }

    public void show(float seconds) {
        // Slides back to the configured position, reversing hide.
        group.addAction(Actions.moveTo(position.x, position.y, seconds));
    }

    @Override
    protected Actor getRootElement() {
        return group;
    }

    public void addRow(String... text) {
        // Each call replaces all existing rows, and every string becomes its own row in the
        // content color.
        content.clear();
        for (String string : text) {
            content.row();
            content.add(LabelFactory.createLabel(string, (int) Ratio.w(40), contentColor, "fonts/BD_Cartoon_Shout.ttf"));
        }
    }

    @Override
    public void remove() {
        Actor element = getRootElement();
        // The slide-out takes 0.3 seconds, and the actor is removed from its parent only after the
        // move finishes, since both run in sequence.
        SequenceAction sequence = Actions.sequence(getHideAction(0.3f), Actions.removeActor());
        element.addAction(sequence);
    }

    /**
     * Fluent builder: each setter stores one value and returns this, and build passes all of them
     * to the package-private Popup constructor.
     */
    public static class PopupBuilder {
        private Float width;
        private Float height;
        private Vector2 position;
        private boolean hidden;
        private String title;
        private List<? extends Actor> buttons;
        private Color backgroundColor;
        private Color titleColor;
        private Color contentColor;
        private Table buttonsTable;

        PopupBuilder() {
        }

        public PopupBuilder backgroundColor(Color backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Popup build() {
            return new Popup(width, height, position, hidden, title, buttons, backgroundColor, titleColor, contentColor, buttonsTable);
        }

        public Popup.PopupBuilder buttons(List<? extends Actor> buttons) {
            this.buttons = buttons;
            return this;
        }

        public Popup.PopupBuilder buttonsTable(Table buttonsTable) {
            this.buttonsTable = buttonsTable;
            return this;
        }

        public Popup.PopupBuilder contentColor(Color contentColor) {
            this.contentColor = contentColor;
            return this;
        }

        public Popup.PopupBuilder height(Float height) {
            this.height = height;
            return this;
        }

        public Popup.PopupBuilder hidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        public Popup.PopupBuilder position(Vector2 position) {
            this.position = position;
            return this;
        }

        public Popup.PopupBuilder title(String title) {
            this.title = title;
            return this;
        }

        public Popup.PopupBuilder titleColor(Color titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        @Override
        public String toString() {
            return "Popup.PopupBuilder(width=" + width + ", height=" + height + ", position=" + position + ", hidden=" + hidden + ", title=" + title + ", buttons=" + buttons + ", backgroundColor=" + backgroundColor + ", titleColor=" + titleColor + ", contentColor=" + contentColor + ", buttonsTable=" + buttonsTable + ")";
        }

        public Popup.PopupBuilder width(Float width) {
            this.width = width;
            return this;
        }
    }
}
