/*
 * Shows this form's root as a focusable popup centred over the parent component's window. reload
 * replaces any popup shown before it, and close dismisses the current one.
 */
package com.nornevel.android.form.popup;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nornevel.android.R;
import com.nornevel.android.form.Component;
import com.nornevel.android.form.Form;

public class PopupWindowForm extends Form {

	private PopupWindow popupWindow;
	private final Component parentComponent;

	public PopupWindowForm(Activity context, Component parentComponent) {
		super(context);
		// create() runs before parentComponent is assigned, so nothing reached from it may use
		// that field.
		create();
		this.parentComponent = parentComponent;
	}

	/**
	 * Each call dismisses the PopupWindow shown before, then builds and shows a new one.
	 */
	public void reload() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		popupWindow = new PopupWindow(getRoot(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.PopupWindowFormAnimationStyle);
		// Gravity.CENTER with offsets 0 and 10 puts the popup in the middle, moved 10 pixels down;
		// the parent's root must already be in a window.
		popupWindow.showAtLocation(parentComponent.getRoot(), Gravity.CENTER, 0, 10);
	}

	@Override
	public Integer getRootViewId() {
		return R.layout.popup_window_form;
	}

	public void close() {
		popupWindow.dismiss();
	}

}
