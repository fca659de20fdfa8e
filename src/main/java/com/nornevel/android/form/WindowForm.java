/*
 * Page that inflates a window layout as its root during construction, optionally fills the content
 * frame with a content layout, sets the window as the activity's content view unless a subclass
 * opts out, and builds a header helper on the root. Components added without an id go into the
 * content view; by id they are looked up in content first, otherwise in the root.
 */
package com.nornevel.android.form;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nornevel.android.R;
import com.nornevel.android.form.utils.WindowFormComponentHelper;

public class WindowForm extends ParametrizedForm {

    private View content;
    private final WindowFormComponentHelper windowFormHelper;

    protected WindowFormComponentHelper getWindowFormHelper() {
        return windowFormHelper;
    }

    public View getContent() {
        return content;
    }

    public WindowForm(Activity activity) {
        super(activity);
        // getRootViewId() and getContentViewId() are called from the constructor, so overrides run
        // before subclass fields are initialised.
        View window = LayoutInflater.from(getActivity()).inflate(getRootViewId(), null);
        setRoot(window);

        if (getContentViewId() != null) {
            setContent(getContentViewId());
        }

        if (isDefaultActivityView()) {
            activity.setContentView(window);
        }

        // Created last, so header methods work only after the constructor has finished.
        windowFormHelper = createFormHelper(activity);
    }

    public Integer getContentViewId() {
        return null;
    }

    @Override
    public Integer getRootViewId() {
        return R.layout.window_form;
    }

    private WindowFormComponentHelper createFormHelper(Activity activity) {
        return new WindowFormComponentHelper(activity, getRoot());
    }

    public WindowForm(String header, Activity activity) {
        this(activity);
        // Runs after this(activity) has built the helper the header needs.
        setHeader(header);
    }

    public void setHeader(String header) {
        windowFormHelper.clearHeader();
        windowFormHelper.createSimpleTextHeader(header);
    }

    public void setHeader(Component view) {
        windowFormHelper.clearHeader();
        // Goes through the base addView so the header component is inflated, parented and gets its
        // onCreateView.
        addView(windowFormHelper.findHeaderView(), view);
    }

    public void setContent(int layout) {
        FrameLayout windowContent = (FrameLayout) getRoot().findViewById(R.id.content);
        // Clears the frame first, so only the latest content layout is shown and content points to
        // it.
        windowContent.removeAllViews();
        content = LayoutInflater.from(getActivity()).inflate(layout, null);
        windowContent.addView(content);
    }

    @Override
    public void addView(Component component) {
        // Needs a content layout to have been set, since content is the target.
        super.addView((ViewGroup) content, component);
    }

    @Override
    public void addView(Integer id, Component component) {
        ViewGroup findViewById;

        if (content != null) {
            findViewById = (ViewGroup) content.findViewById(id);
        } else {
            findViewById = (ViewGroup) getRoot().findViewById(id);
        }

        super.addView(findViewById, component);
    }

    protected boolean isDefaultActivityView() {
        return true;
    }

}
