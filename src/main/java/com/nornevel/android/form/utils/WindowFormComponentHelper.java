/*
 * Fills the header slot of a window view, a FrameLayout with id header, which can be emptied or
 * given a styled title text.
 */
package com.nornevel.android.form.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nornevel.android.R;
import com.nornevel.android.ui.UiHelper;
import com.nornevel.utils.ApplicationUtils;

public class WindowFormComponentHelper {

	private final View window;
	private final Activity activity;
	private final UiHelper uiHelper;

	public WindowFormComponentHelper(Activity activity, View window) {
		this.activity = activity;
		this.window = window;
		this.uiHelper = new UiHelper();
	}

	public void clearHeader() {
		FrameLayout header = getHeaderLayout();

		header.removeAllViews();
	}

	/**
	 * Appends without clearing, so call clearHeader first to replace an existing title.
	 */
	public void createSimpleTextHeader(String title) {
		FrameLayout header = getHeaderLayout();
		
		TextView textView = new TextView(activity);
		textView.setText(title);
		uiHelper.setTextStyle(textView, R.style.textHeader);
		int padding = ApplicationUtils.getDimenAsInt(activity, R.dimen.headerPadding);

		// Padding comes from the headerPadding dimension on the left, top and bottom; the right
		// side stays 0.
		textView.setPadding(padding, padding, 0, padding);
		
		header.addView(textView);
	}

	private FrameLayout getHeaderLayout() {
		// The view with id header must be a FrameLayout, or the cast throws ClassCastException.
		return (FrameLayout) window.findViewById(R.id.header);
	}

	public ViewGroup findHeaderView() {
		return getHeaderLayout();
	}
}
