/*
 * Tests the fragments package's Component. Before create, it looks views up in the activity's
 * content; afterwards it looks only in its own root, which create inflates once. The test also
 * covers nesting a child, replacing it with a newly built root, and adding a layout by resource id
 * into a container.
 */
package com.nornevel.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.nornevel.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentComponentTest {

    static class Panel extends Component {
        Panel(Activity activity) {
            super(activity);
        }

        @Override
        public Integer getRootViewId() {
            return R.layout.component_headerbuttonlist;
        }
    }

    @Test
    public void nestsChildrenOnceAndReplacesThemWithANewRoot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.window_form);
        Panel parent = new Panel(activity);
        // Before create, getView searches the activity, which holds the window_form layout.
        assertSame(activity.findViewById(R.id.header), parent.getView(R.id.header));
        parent.create();
        View root = parent.getRoot();
        parent.create();
        assertSame(root, parent.getRoot());
        // After create, lookups use the component's own root, which has no header view.
        assertNull(parent.getView(R.id.header));

        Panel child = new Panel(activity);
        parent.addView(R.id.headerButtonListComponent_list, child);
        View first = child.getRoot();
        assertSame(parent, child.getParent());
        parent.addViewOrReplace(child);
        assertNull(first.getParent());
        assertSame(root, child.getRoot().getParent());
        // The replacement moved the child out of the list, so the list's single child is now the
        // inflated popup layout.
        parent.addView(R.id.headerButtonListComponent_list, R.layout.popup_window_form);
        assertEquals(1, ((android.view.ViewGroup) parent.getView(R.id.headerButtonListComponent_list)).getChildCount());
    }
}
