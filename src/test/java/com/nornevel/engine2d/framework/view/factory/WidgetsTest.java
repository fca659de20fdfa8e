/*
 * Tests widget factories and views on a new 480x800 stage per test. TextButtonFactory must give
 * its buttons the expected drawables, fonts, listeners and text-fitted nine-patches. The
 * deprecated UiFactory labels must still carry their scale, alpha, colour and background.
 * GroupedView must add and remove its children. Dynamic views must hand their group to addToGroup
 * and, when stand-alone, follow the camera as GameEngine runs.
 */
package com.nornevel.engine2d.framework.view.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.nornevel.engine2d.framework.view.DefaultDynamicView;
import com.nornevel.engine2d.framework.view.GroupedView;
import com.nornevel.engine2d.framework.view.StandAloneDynamiView;
import com.nornevel.engine2d.framework.view.main.BackgroundView;
import com.nornevel.engine2d.pools.FontPool;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.kula.GameTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class WidgetsTest {

    private Stage stage;

    @Before
    public void stage() {
        GameTestSupport.start();
        stage = StageFactory.createOrtho(480, 800);
    }

    /**
     * Turns a region-backed drawable into a comparable string. Any other drawable type fails the
     * cast.
     */
    private static String region(Drawable drawable) {
        return ((TextureRegionDrawable) drawable).getRegion().toString();
    }

    @Test
    public void textButtonFactoryBuildsItsButtons() {
        BitmapFont font = FontPool.get(FontPool.Font.NORNEVEL);
        Drawable drawable = TexturePool.getDrawable("sprites/sheet.png");
        // The one drawable is expected as both the up and down image of the button.
        TextButton withDrawable = TextButtonFactory.create("ok", drawable, font);
        assertSame(drawable, withDrawable.getStyle().up);
        assertSame(drawable, withDrawable.getStyle().down);
        // A button made from text and font only defaults to a white font colour.
        assertEquals(Color.WHITE, TextButtonFactory.create("plain", font).getStyle().fontColor);

        InputListener listener = new InputListener();
        // The menu button is expected to use the "button" region from the pack and the NORNEVEL
        // font, and to attach the given listener itself.
        TextButton menu = TextButtonFactory.createMenuButton("Menu", listener);
        assertEquals(region(TexturePool.getDrawable(TexturePool.TexturePack.PACK, "button")), region(menu.getStyle().up));
        assertSame(font, menu.getStyle().font);
        assertTrue(menu.getListeners().contains(listener, true));

        final List<Object> runs = new ArrayList<Object>();
        Command<Object> command = new Command<Object>() {
            @Override
            public boolean execute(Object object) {
                return runs.add("run");
            }
        };
        // Both command-taking factories run the command on touchDown, before any touchUp. The
        // simple button is tested with a real stage touch at its centre (50, 25). The menu button
        // never joins the stage, so a hand-built event is fired at it directly.
        TextButton simple = TextButtonFactory.createSimpleButton("Go", command);
        TextButton menuCommand = TextButtonFactory.createMenuButton("Go", command);
        stage.addActor(simple);
        simple.setBounds(0, 0, 100, 50);
        Vector2 point = stage.stageToScreenCoordinates(new Vector2(50, 25));
        stage.touchDown((int) point.x, (int) point.y, 0, 0);
        assertEquals(1, runs.size());
        InputEvent down = new InputEvent();
        down.setType(InputEvent.Type.touchDown);
        down.setStage(stage);
        down.setTarget(menuCommand);
        menuCommand.fire(down);
        assertEquals(2, runs.size());

        NinePatch patch = new NinePatch(new TextureRegion(TexturePool.getTexture("sprites/sheet.png")), 2, 2, 2, 2);
        // The nine-patch background is sized to the label: its minimum width and height match a
        // GlyphLayout measurement of the same text in the same font.
        TextButton sized = TextButtonFactory.create("A long label", font, patch);
        GlyphLayout text = new GlyphLayout(font, "A long label");
        assertEquals(text.width, sized.getStyle().up.getMinWidth(), 0.01f);
        assertEquals(text.height, sized.getStyle().up.getMinHeight(), 0.01f);
    }

    @Test
    public void deprecatedLabelsAreStillMade() {
        // A label built with scale 2 and a drawable is expected to start fully transparent, with
        // alpha 0, and with its font scaled to 2.
        Label faded = UiFactory.createLabel("faded", 2f, TexturePool.getDrawable("sprites/sheet.png"));
        assertEquals(2f, faded.getStyle().font.getData().scaleX, 0f);
        assertEquals(0f, faded.getColor().a, 0f);
        assertEquals(Color.RED, UiFactory.createSolidLabel("solid", 1f, Color.RED).getColor());
        assertEquals(1.5f, UiFactory.createLabel("plain", 1.5f).getStyle().font.getData().scaleX, 0f);
        assertEquals(region(TexturePool.getDrawable(TexturePool.TexturePack.PACK, "button")),
                region(UiFactory.getTopMenuLabel("top").getStyle().background));
    }

    @Test
    public void groupedAndDynamicViewsShowRemoveAndFollowTheCamera() {
        GroupedView grouped = new GroupedView();
        grouped.addView(new BackgroundView("sprites/sheet.png"));
        grouped.addView(new BackgroundView("sprites/sheet.png"));
        // Each BackgroundView adds exactly one actor, so displaying two gives two stage actors.
        // Removing the group takes both away.
        grouped.display(stage);
        assertEquals(2, stage.getActors().size);
        grouped.remove();
        assertEquals(0, stage.getActors().size);

        final Actor marker = new Actor();
        // Display is expected to create the view's group, put it on the stage and pass it to
        // addToGroup, so the marker's parent is that group.
        DefaultDynamicView fixed = new DefaultDynamicView() {
            @Override
            public void addToGroup(Group group) {
                group.addActor(marker);
            }
        };
        fixed.display(stage);
        assertSame(stage, fixed.getStage());
        assertSame(fixed.getGroup(), marker.getParent());

        // Dispose clears engine commands from earlier work, so only the following view's update
        // runs in the executeInputs call below.
        GameEngine.dispose();
        StandAloneDynamiView following = new StandAloneDynamiView() {
            @Override
            public void addToGroup(Group group) {
                group.addActor(new Actor());
            }
        };
        following.display(stage);
        following.setPosition(10, 20);
        // Moving the camera by (100, 50) shifts the view by the same amount after one engine pass:
        // the group lands at 10 + 100 = 110 and 20 + 50 = 70.
        stage.getCamera().position.add(100, 50, 0);
        GameEngine.executeInputs(1 / 30f);
        assertEquals(10 + 100, following.getGroup().getX(), 0.01f);
        assertEquals(20 + 50, following.getGroup().getY(), 0.01f);
        // Disposing again stops the view's camera-following update from running in other tests.
        GameEngine.dispose();
    }
}
