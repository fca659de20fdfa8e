/*
 * Base for view components that inflate a layout by id and nest inside one another. A child is
 * attached by creating its root, setting this component as its parent, adding the root to a
 * container view, and only then calling its onCreateView hook. addView reuses an already created
 * root, while addViewOrReplace detaches the old root and always inflates a new one.
 */
package com.nornevel.android.fragments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Component {

	private View root;
	private final Activity activity;
	private Component parent;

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
		this.activity = activity;
	}

	protected void create() {
		// Inflates only once; later calls keep the existing root.
		if (root == null) {
			createNew();
		}
	}

	// allow recreate form
	private void createNew() {
		Integer rootViewId = getRootViewId();
		View root = createView(rootViewId);
		setRoot(root);
	}

	protected View createView(Integer rootViewId) {
		// Inflated with no parent, so the layout is not attached anywhere until a caller adds it.
		return LayoutInflater.from(getActivity()).inflate(rootViewId, null);
	}

	public void addView(Integer containerViewId, Component child) {

		if(containerViewId == null || child == null){
			throw new IllegalArgumentException("ParentiId("+containerViewId+") or component("+child+") cannot be null.");
		}
		
		// The id is looked up only inside this component's root, which must exist and be a
		// ViewGroup.
		ViewGroup content = (ViewGroup) getRoot().findViewById(containerViewId);

		addView(content, child);
	}

	public void addViewOrReplace(Integer containerViewId, Component child) {

		if(containerViewId == null || child == null){
			throw new IllegalArgumentException("ParentiId("+containerViewId+") or component("+child+") cannot be null.");
		}
		
		ViewGroup content = (ViewGroup) getRoot().findViewById(containerViewId);

		addViewOrReplace(content, child);
	}

	public void addView(Component frg) {
		// The root itself is the container here, so it must be a ViewGroup.
		ViewGroup content = (ViewGroup) getRoot();

		addView(content, frg);
	}

	public void addViewOrReplace(Component frg) {
		ViewGroup content = (ViewGroup) getRoot();

		addViewOrReplace(content, frg);
	}

	public void addView(Integer parent, View child) {
		View target = getView(parent);
		if (target instanceof ViewGroup) {
			((ViewGroup) target).addView(child);
		} else {
			throw new IllegalArgumentException("Target view is not ViewGroup !!!");
		}
	}

	public void addView(View child) {
		if (getRoot() instanceof ViewGroup) {
			((ViewGroup) getRoot()).addView(child);
		} else {
			throw new IllegalArgumentException("Root is not ViewGroup !!!");
		}
	}

	public void addView(ViewGroup targetView, Component child) {

		child.create();

		child.setParent(this);
		targetView.addView(child.getRoot());

		// Runs after the root is attached and the parent is set, so the hook can use both.
		child.onCreateView(this);

	}

	public void addView(Integer target, Integer fragmentId) {
		// no reuse
		addView(target, createView(fragmentId));
	}

	public void addViewOrReplace(ViewGroup targetView, Component child) {

		// detach the old root from its current parent
		// so when Component is closed the parent will keep intact
		View oldRoot = child.getRoot();
		if (oldRoot != null && oldRoot.getParent() != null) {
			ViewGroup parent = (ViewGroup) oldRoot.getParent();
			parent.removeView(oldRoot);
		}

		// always create a new root
		child.createNew();

		child.setParent(this);
		targetView.addView(child.getRoot());

		child.onCreateView(this);
	}

	public abstract Integer getRootViewId();

	/**
	 * The default hook ignores the parent; subclasses may override either overload.
	 */
	protected void onCreateView(Component parent) {
		onCreateView();
	}

	protected void onCreateView() {

	}

	/**
	 * Falls back to searching the whole activity when no root has been inflated yet.
	 */
	protected View getView(int id) {

		if (getRoot() != null) {
			return getRoot().findViewById(id);
		}

		return getActivity().findViewById(id);
	}

}
