/*
 * Tests Form and related classes (window forms, a popup, a header-button list and a UI helper)
 * against a real activity on a fixed 320 by 480 dp Robolectric screen. Each test gets a fresh
 * activity whose intent carries an id and a name. Panel forms built from one shared layout are
 * used to check how views are inflated, nested, replaced and looked up. Text sizes are compared
 * through the sp helper, so the expected values follow the emulated display density.
 */
package com.nornevel.android.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.common.util.concurrent.MoreExecutors;
import com.nornevel.android.R;
import com.nornevel.android.component.HeaderButtonListComponent;
import com.nornevel.android.form.popup.PopupWindowForm;
import com.nornevel.android.ui.UiHelper;
import com.nornevel.utils.ActivityUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The fixed screen qualifier keeps pixel checks, such as the 27-pixel icon below, the same on
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h480dp")
public class FormTest {

    private Activity activity;

    /**
     * Panel counts its onCreateView calls, so tests can see how many times its view was built.
     */
    static class Panel extends Form {
        int created;

        Panel(Activity activity) {
            super(activity);
        }

        @Override
        public Integer getRootViewId() {
            return R.layout.component_headerbuttonlist;
        }

        @Override
        protected void onCreateView() {
            created++;
        }
    }

    @Before
    public void activity() {
        // These extras are what getLong and getString read back in the window form test.
        activity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("id", 7L).putExtra("name", "seven"))
                .setup().get();
    }

    /**
     * Converts sp to pixels with the application's display metrics, the same conversion TextView
     * applies to a text size in sp.
     */
    private static float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void componentsInflateOnceNestChildrenAndLookViewsUp() {
        Panel parent = new Panel(activity);
        parent.reload();
        View root = parent.getRoot();
        // A second reload keeps the same root, so the layout is inflated only once.
        parent.reload();
        assertSame(root, parent.getRoot());

        Panel child = new Panel(activity);
        // addView builds the child inside the list container and records the parent; onCreateView
        // has run exactly once.
        parent.addView(R.id.headerButtonListComponent_list, child);
        View firstRoot = child.getRoot();
        assertSame(parent.getView(R.id.headerButtonListComponent_list), firstRoot.getParent());
        assertSame(parent, child.getParent());
        assertEquals(1, child.created);

        // With no container id, the child's old root is detached and a newly built root goes
        // directly under the parent's root.
        parent.addViewOrReplace(child);
        assertNull(firstRoot.getParent());
        assertNotSame(firstRoot, child.getRoot());
        assertSame(root, child.getRoot().getParent());

        parent.setText(R.id.headerButtonListComponent_title, "Title");
        assertEquals("Title", parent.getText(R.id.headerButtonListComponent_title));
        // remove sets GONE instead of detaching the view, which is why show can bring the same
        // view back.
        parent.remove(parent.getTextView(R.id.headerButtonListComponent_title));
        assertEquals(View.GONE, parent.getView(R.id.headerButtonListComponent_title).getVisibility());
        parent.show(parent.getTextView(R.id.headerButtonListComponent_title));
        assertEquals(View.VISIBLE, parent.getView(R.id.headerButtonListComponent_title).getVisibility());
        AtomicInteger clicks = new AtomicInteger();
        parent.setOnClick(R.id.headerButtonListComponent_title, v -> clicks.incrementAndGet());
        parent.getView(R.id.headerButtonListComponent_title).performClick();
        assertEquals(1, clicks.get());

        // This Panel is never reloaded and has no root, so its lookups fall through to the
        // activity's content view.
        activity.setContentView(R.layout.component_headerbuttonlist);
        Panel unattached = new Panel(activity);
        unattached.setText(R.id.headerButtonListComponent_title, "From activity");
        assertEquals("From activity", ((TextView) activity.findViewById(R.id.headerButtonListComponent_title)).getText().toString());
        ImageView image = new ImageView(activity);
        ((ViewGroup) activity.findViewById(R.id.headerButtonListComponent_list)).addView(image);
        // The id is set after the image is added, and the lookup by that id still finds the image
        // through the activity.
        image.setId(View.generateViewId());
        ColorDrawable drawable = new ColorDrawable(0xFF00FF00);
        unattached.setImage(image.getId(), drawable);
        assertSame(drawable, image.getDrawable());

        // setFullScreen sets FLAG_FULLSCREEN on the activity's window.
        unattached.setFullScreen(true);
        assertTrue((activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void openStartsTheActivityBehindAWaitingIndicator() {
        // The direct executor runs the task's background work on the calling thread, leaving only
        // its main-thread callbacks for the looper idle.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        Panel form = new Panel(activity);
        form.open(FormTest.class);
        // open shows a waiting dialog first; the dialog is dismissed, and the activity is started,
        // only after the main looper idles.
        Dialog indicator = ShadowDialog.getLatestDialog();
        assertTrue(indicator.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!indicator.isShowing());
        assertEquals(FormTest.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Passing a request code makes open start the activity for a result with that code.
        form.open(Panel.class, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void windowFormHasAHeaderAndContentAndReadsTheIntent() {
        WindowForm form = new WindowForm("Header", activity);
        // The WindowForm constructor sets the activity's content right away, so its root can be
        // found without a reload.
        assertSame(form.getRoot(), activity.findViewById(R.id.widowform_root));
        ViewGroup header = (ViewGroup) activity.findViewById(R.id.header);
        TextView title = (TextView) header.getChildAt(0);
        assertEquals("Header", title.getText().toString());
        // The header title gets 20 sp text and padding on the left side only.
        assertEquals(sp(20), title.getTextSize(), 0.01f);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.headerPadding);
        assertEquals(padding, title.getPaddingLeft());
        assertEquals(0, title.getPaddingRight());

        // setContent inflates the layout into the content container, and addView then looks up its
        // container id inside that content.
        form.setContent(R.layout.component_headerbuttonlist);
        assertSame(form.getContent(), ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0));
        Panel inContent = new Panel(activity);
        form.addView(R.id.headerButtonListComponent_list, inContent);
        assertSame(form.getContent().findViewById(R.id.headerButtonListComponent_list), inContent.getRoot().getParent());
        Panel headerComponent = new Panel(activity);
        // setHeader replaces the default title, so the header still has exactly one child.
        form.setHeader(headerComponent);
        assertEquals(1, header.getChildCount());
        assertSame(headerComponent.getRoot(), header.getChildAt(0));

        assertEquals(Long.valueOf(7), form.getLong("id"));
        assertEquals("seven", form.getString("name"));
        // A missing extra gives null, not a default value.
        assertNull(form.getLong("missing"));
    }

    @Test
    public void popupShowsOverItsParentAndCloses() {
        WindowForm window = new WindowForm(activity);
        PopupWindowForm popup = new PopupWindowForm(activity, window);
        // reload shows the popup at once, with the popup's root as the window's content.
        popup.reload();
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        assertSame(popup.getRoot(), shown.getContentView());
        assertEquals(R.style.PopupWindowFormAnimationStyle, shown.getAnimationStyle());
        popup.close();
        assertTrue(!shown.isShowing());
    }

    @Test
    public void headerButtonListPutsComponentsViewsAndIconsIntoItsList() {
        // setStaticSize records the screen size that pixel scaling reads; the 27-pixel icon size
        // below depends on it.
        ActivityUtils.setStaticSize(activity);
        HeaderButtonListComponent list = new HeaderButtonListComponent(activity, "Tools");
        list.reload();
        assertEquals("Tools", list.getText(R.id.headerButtonListComponent_title));
        ViewGroup items = (ViewGroup) list.getView(R.id.headerButtonListComponent_list);
        list.addView(new Panel(activity));
        list.addView(new TextView(activity));
        AtomicInteger clicks = new AtomicInteger();
        list.addIcon(android.R.drawable.ic_menu_add, v -> clicks.incrementAndGet());
        // Forms and plain views are both accepted, and the icon is added after them as the third
        // child.
        assertEquals(3, items.getChildCount());
        View icon = items.getChildAt(2);
        assertEquals(27, icon.getLayoutParams().width);
        assertEquals(27, icon.getLayoutParams().height);
        icon.performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void uiHelperSizesStylesTurnsAndColoursViews() {
        ActivityUtils.setStaticSize(activity);
        UiHelper helper = new UiHelper();
        TextView text = new TextView(activity);
        helper.setSize(text, R.dimen.headerPadding);
        // A dimension resource passed to setSize becomes the text size; headerPadding measures 5
        // sp here.
        assertEquals(sp(5), text.getTextSize(), 0.01f);
        helper.setTextStyle(text, R.style.textHeader);
        assertEquals(sp(20), text.getTextSize(), 0.01f);
        helper.setColor(text, 0xFF112233);
        assertEquals(0xFF112233, text.getCurrentTextColor());

        // flip uses a zero-length rotation that is kept after it ends, so the turn shows at once.
        helper.flip(text);
        RotateAnimation rotation = (RotateAnimation) text.getAnimation();
        assertTrue(rotation.getFillAfter());
        assertEquals(0, rotation.getDuration());

        helper.setBackground(text, new ColorDrawable(0xFFFF0000));
        // The alpha applies to the background drawable that is currently set.
        helper.setBackgroundAlpha(text, 128);
        assertEquals(128, text.getBackground().getAlpha());
        helper.setBackground(text, android.R.drawable.ic_menu_add);
        assertTrue(text.getBackground() != null);
    }

    @Test
    public void componentRefusesNullArgumentsAndReplacesAnAttachedChild() {
        Panel parent = new Panel(activity);
        parent.reload();
        try {
            // The cast picks the overload that takes an id; a null id is refused with
            // IllegalArgumentException.
            parent.addView((Integer) null, new Panel(activity));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            parent.addViewOrReplace(R.id.headerButtonListComponent_list, null);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        Panel child = new Panel(activity);
        // The child is first attached under the root and then moved into the list; created
        // reaching 2 shows that the move rebuilt its view.
        parent.addView(child);
        parent.addViewOrReplace(R.id.headerButtonListComponent_list, child);
        assertSame(parent.getView(R.id.headerButtonListComponent_list), child.getRoot().getParent());
        assertEquals(2, child.created);
    }
}
