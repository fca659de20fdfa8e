/*
 * Base page class adding helpers over Component: text, image and click setup by view id, resolved
 * in the root or else the activity; full-screen setup; starting other activities through a
 * WaitingIndicatorAsyncTask; and a reload that reruns the creation steps. onBeforeCreate and
 * refreshData are empty hooks for subclasses.
 */
package com.nornevel.android.form;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.nornevel.android.component.WaitingIndicatorAsyncTask;
import com.nornevel.android.ui.UiHelper;
import com.nornevel.utils.ActivityUtils;
import com.nornevel.utils.ComponentUtils;

/**
 * Generic base class for form/page in system.
 * 
 */
public abstract class Form extends Component {

    private UiHelper uiHelper = new UiHelper();

    /**
     * Without a root the id is searched in the activity's content, so forms that don't inflate
     * their own layout still work.
     */
    protected void setText(int id, String text) {
        if (getRoot() != null) {
            ComponentUtils.setText(getRoot().findViewById(id), text);
        } else {
            ComponentUtils.setText(getActivity().findViewById(id), text);
        }
    }

    protected String getText(int id) {
        return getRoot() != null ? ComponentUtils.getText(getRoot().findViewById(id)) : ComponentUtils
                .getText(getActivity().findViewById(id));
    }

    protected void setImage(int id, Drawable draw) {
        if (getRoot() != null) {
            ComponentUtils.setImage(getRoot().findViewById(id), draw);
        } else {
            ComponentUtils.setImage(getActivity().findViewById(id), draw);
        }
    }

    protected void setOnClick(int id, View.OnClickListener onClickListener) {
        View view = getView(id);
        view.setOnClickListener(onClickListener);
    }

    /**
     * Passing false changes nothing; it does not leave full screen.
     */
    protected void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            ActivityUtils.setFullScreen(getActivity());
            ActivityUtils.setStaticSize(getActivity());
        }
    }

    protected void open(Class clazz) {
        // No request code is passed, so no result comes back to this activity.
        Intent intent = new Intent(getActivity(), clazz);
        runIntent(getActivity(), intent);
    }

    protected void open(Class clazz, final int requestCode) {
        final Intent intent = new Intent(getActivity(), clazz);
        runIntent(getActivity(), intent, requestCode);
    }

    /**
     * A null requestCode selects startActivity, otherwise startActivityForResult; both are called
     * from doInBackground of the waiting-indicator task, which is run with a single empty string
     * argument.
     */
    private void runIntent(final Activity activity, final Intent intent, final Integer requestCode) {
        new WaitingIndicatorAsyncTask(activity) {

            @Override
            protected Boolean doInBackground(String... params) {
                if (requestCode != null) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivity(intent);
                }

                return true;
            }

        }.execute("");
    }

    protected void open(Intent intent) {
        runIntent(getActivity(), intent);
    }

    private void runIntent(final Activity activity, final Intent intent) {
        runIntent(activity, intent, null);
    }

    protected TextView getTextView(int id) {
        return getRoot() != null ? ComponentUtils.getTextView(getRoot().findViewById(id)) : ComponentUtils
                .getTextView(getActivity().findViewById(id));
    }

    /**
     * GONE also frees the view's layout space, unlike INVISIBLE.
     */
    protected void remove(View v) {
        v.setVisibility(View.GONE);
    }

    protected void show(View v) {
        v.setVisibility(View.VISIBLE);
    }

    /**
     * Order: fix the size, run the pre-create hook, inflate only if there is no root yet, then run
     * the view hook.
     */
    public void reload() {
        ActivityUtils.setStaticSize(getActivity());
        onBeforeCreate();
        create();
        onCreateView();
    }

    public void onBeforeCreate() {

    }

    /**
     * No own layout by default; views are then found through the activity.
     */
    public Integer getRootViewId() {
        return null;
    }

    protected UiHelper getUiHelper() {
        return uiHelper;
    }

    /**
     * Refresh data displayed on this form.
     */
    public void refreshData() {

    }

    public Form(Activity activity) {
        super(activity);
    };
}
