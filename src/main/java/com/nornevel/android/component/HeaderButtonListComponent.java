/*
 * Form for a layout with a title and a list container: the title passed in is shown once the view
 * is created, and the addView overloads it overrides place components and views in the list. Icon
 * buttons are image views with a click listener and a fixed size.
 */
package com.nornevel.android.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nornevel.android.R;
import com.nornevel.android.form.Component;
import com.nornevel.android.form.Form;
import com.nornevel.utils.RatioUtils;

public class HeaderButtonListComponent extends Form {

	private final String title;

	public HeaderButtonListComponent(Activity activity, String title) {
		super(activity);
		this.title = title;
	}

	public void setTitle(String title) {
		setText(R.id.headerButtonListComponent_title, title);
	}

	@Override
	protected void onCreateView() {
		super.onCreateView();

		// Applied here rather than in the constructor because the title view exists only after the
		// layout is created.
		this.setTitle(title);
	}

	@Override
	public Integer getRootViewId() {
		return R.layout.component_headerbuttonlist;
	}

	@Override
	public void addView(Component component) {
		super.addView(R.id.headerButtonListComponent_list, component);
	}

	@Override
	public void addView(ViewGroup parent, Component component) {
		// The parent argument is ignored; the component always goes into the list.
		super.addView((ViewGroup) getView(R.id.headerButtonListComponent_list), component);
	}

	@Override
	public void addView(View view) {
		ViewGroup group = (ViewGroup) getView(R.id.headerButtonListComponent_list);
		group.addView(view);
	}

	public void addIcon(int icon, View.OnClickListener onClickListener) {
		ImageView imageButton = getIcon(getActivity(), icon);
		addView(imageButton);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are raw pixels, while the 40 size goes through RatioUtils.
		lp.setMargins(8, 8, 8, 0);
		lp.width = RatioUtils.get(40);
		lp.height = RatioUtils.get(40);
		imageButton.setLayoutParams(lp);
		imageButton.setOnClickListener(onClickListener);
	}

	private ImageView getIcon(Activity activity, int icon) {
		ImageView imageButton = new ImageView(activity);
		imageButton.setBackgroundResource(icon);

		return imageButton;
	}

}
