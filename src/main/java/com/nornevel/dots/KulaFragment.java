/*
 * Fragment that runs the game inside the activity layout; its view is the one libGDX builds for a
 * new KulaApplication.
 */
package com.nornevel.dots;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.nornevel.kula.KulaApplication;

public class KulaFragment extends AndroidFragmentApplication {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return initializeForView(new KulaApplication());
	}

}
