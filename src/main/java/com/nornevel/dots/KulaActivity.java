/*
 * Full-screen activity that hosts the game fragment: it starts crash reporting, inflates the
 * layout, and one second later brings the fragment container to the front. Back presses are
 * ignored; exit() finishes the activity and ends the process.
 */
package com.nornevel.dots;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.crashlytics.android.Crashlytics;
import com.nornevel.utils.ActivityUtils;

public class KulaActivity extends FragmentActivity implements AndroidFragmentApplication.Callbacks {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Crashlytics.start(this);
		ActivityUtils.setFullScreen(this);
		
		setContentView(R.layout.activity_robinsongame);
		
		Handler handler = new Handler();
		
		handler.postDelayed(new Runnable() {

			public void run() {
				View frag = findViewById(R.id.fragmentContainer);
				frag.bringToFront();
			}
		}, 1000L);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void exit() {
		finish();
		System.exit(0);
	}
	
	/**
	 * The empty body means the back key neither finishes the activity nor leaves the game.
	 */
	@Override
	public void onBackPressed() {
		//do nothing
	}
}
