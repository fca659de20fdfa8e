/*
 * Base for UI pieces that own a root view inflated from a layout resource and can nest child
 * components. A child added to a container is inflated if needed, linked to this parent, attached,
 * then given its onCreateView hook; the replace variant detaches the old root and always inflates
 * a fresh one. getView looks in the root, or in the activity when no root exists.
 */
package com.nornevel.android.form;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Component {

    private Component parent;
    private View root;
    private final Activity activity;

    public View getRoot() {
        return root;
    }

    protected void setRoot(View root) {
        this.root = root;
    }

    public Activity getActivity() {
        return activity;
    }

    private void setParent(Component parent) {
        this.parent = parent;
    }

    protected Component getParent() {
        return parent;
    }

    public Component(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Inflates only on first use, so adding an existing component again reuses its current root.
     */
    protected void create() {
        if (root == null) {
            createNew();
        }
    }

    private void createNew() {
        Integer rootViewId = getRootViewId();
        View root = createView(rootViewId);
        setRoot(root);
    }

    protected View createView(Integer rootViewId) {
        // With a null parent the XML root's layout_ attributes are dropped, and addView then gives
        // it the container's default layout params.
        return LayoutInflater.from(getActivity()).inflate(rootViewId, null);
    }

    public abstract Integer getRootViewId();

    public void addView(Integer parentId, Component component) {
        if (parentId == null || component == null) {
            throw new IllegalArgumentException("ParentiId(" + parentId + ") or component(" + component
                    + ") cannot be null.");
        }
        // Looks the container up under this component's root, so the root must already exist.
        ViewGroup content = (ViewGroup) getRoot().findViewById(parentId);
        addView(content, component);
    }

    public void addViewOrReplace(Integer parentId, Component component) {
        if (parentId == null || component == null) {
            throw new IllegalArgumentException("ParentiId(" + parentId + ") or component(" + component
                    + ") cannot be null.");
        }
        ViewGroup content = (ViewGroup) getRoot().findViewById(parentId);
        addViewOrReplace(content, component);
    }

    public void addView(Component component) {
        addView((ViewGroup) getRoot(), component);
    }

    public void addViewOrReplace(Component component) {
        addViewOrReplace((ViewGroup) getRoot(), component);
    }

    public void addView(Integer parentId, View view) {
        View target = getView(parentId);
        if (!(target instanceof ViewGroup)) {
            throw new IllegalArgumentException("Target view is not ViewGroup !!!");
        }

        ((ViewGroup) target).addView(view);
    }

    public void addView(View view) {
        if (!(getRoot() instanceof ViewGroup)) {
            throw new IllegalArgumentException("Root is not ViewGroup !!!");
        }

        ((ViewGroup) getRoot()).addView(view);
    }

    public void addView(ViewGroup targetView, Component component) {
        // Order matters: the root must exist before attaching, and onCreateView runs last so the
        // hook can find views and its parent.
        component.create();
        component.setParent(this);
        targetView.addView(component.getRoot());
        component.onCreateView(this);
    }

    public void addView(Integer parentId, Integer viewId) {
        addView(parentId, createView(viewId));
    }

    public void addViewOrReplace(ViewGroup targetView, Component component) {
        View oldRoot = component.getRoot();

        if (oldRoot != null && oldRoot.getParent() != null) {
            ((ViewGroup) oldRoot.getParent()).removeView(oldRoot);
        }

        // Always a fresh inflation, so any state held in the old root's views is lost.
        component.createNew();
        component.setParent(this);

        targetView.addView(component.getRoot());

        component.onCreateView(this);
    }

    /**
     * Default ignores the parent and calls the no-argument hook.
     */
    protected void onCreateView(Component parentComponent) {
        onCreateView();
    }

    protected void onCreateView() {

    }

    protected View getView(int id) {
        // Falls back to the activity's own view hierarchy when no root has been inflated.
        return getRoot() != null ? getRoot().findViewById(id) : getActivity().findViewById(id);
    }

}
