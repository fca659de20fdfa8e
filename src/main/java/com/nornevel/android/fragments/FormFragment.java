/*
 * Fragment base that inflates a layout chosen by the subclass and then lets the subclass wire it
 * up in onCreateForm. Helpers set text, images and click listeners by view id. open starts other
 * activities from inside a WaitingIndicatorAsyncTask, with or without a request code.
 */
package com.nornevel.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevel.android.component.WaitingIndicatorAsyncTask;
import com.nornevel.utils.ActivityUtils;
import com.nornevel.utils.ComponentUtils;

public abstract class FormFragment extends Fragment {

	private View rootView;

	public View getRoot() {
		return rootView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(getRootId(), container, false);

		// Called after rootView is set, so onCreateForm can use getView and the setters.
		onCreateForm();

		return rootView;
	}

	protected abstract int getRootId();

	protected abstract void onCreateForm();

	protected void setText(int resourceId, String text) {
		// Searches the whole activity when the fragment has no view yet.
		if (getRoot() != null) {
			ComponentUtils.setText(getRoot().findViewById(resourceId), text);
		} else {
			ComponentUtils.setText(getActivity().findViewById(resourceId), text);
		}
	}

	protected void setImage(int resourceId, Drawable draw) {
		if (getRoot() != null) {
			ComponentUtils.setImage(getRoot().findViewById(resourceId), draw);
		} else {
			ComponentUtils.setImage(getActivity().findViewById(resourceId), draw);
		}
	}

	protected void setOnClick(int resourceId, View.OnClickListener onClickListener) {
		// getView reads rootView with no fallback, so this needs onCreateView to have run.
		View view = getView(resourceId);
		view.setOnClickListener(onClickListener);
	}

	protected View getView(int resourceId) {
		return rootView.findViewById(resourceId);
	}

	protected void setFullScreen(boolean fullScreen) {
		// Passing false does nothing; it does not leave full screen.
		if (fullScreen) {
			ActivityUtils.setFullScreen(getActivity());
			ActivityUtils.setStaticSize(getActivity());
		}
	}

	protected void open(Class clazz) {

		Intent intent = new Intent(getActivity(), clazz);

		runIntent(getActivity(), intent);

	}

	protected void open(Class clazz, int requestCode) {

		Intent intent = new Intent(getActivity(), clazz);

		// Boxed so that runIntent can use null to mean a plain start without a result.
		runIntent(getActivity(), intent, Integer.valueOf(requestCode));

	}

	private void runIntent(final Activity activity, final Intent intent, final Integer requestCode) {
		new WaitingIndicatorAsyncTask(activity) {
			@Override
			protected Boolean doInBackground(String... params) {
				// The start call runs in the task's doInBackground; the empty string passed to
				// execute is not read.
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

	protected TextView getTextView(int resourceId) {
		if (getRoot() != null) {
			return ComponentUtils.getTextView(getRoot().findViewById(resourceId));
		} else {
			return ComponentUtils.getTextView(getActivity().findViewById(resourceId));
		}
	}
}
