/*
 * Activity base that creates an Application from getConfiguration and initialises it with
 * getInjector in onCreate. getBean and inject then resolve through the application's container.
 */
package com.nornevel.android.framework;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

import com.nornevel.android.framework.application.Application;
import com.nornevel.android.framework.application.ApplicationHelper;
import com.nornevel.di.Injector;
import com.nornevel.utils.ActivityUtils;

public class BaseActivity extends Activity implements ApplicationHelper {

	private Application app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityUtils.setStaticSize(this);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Configuration configuration = getConfiguration();
		app = new Application(this, configuration);
		app.init(getInjector());

	}

	@Override
	public Injector getInjector() {
		// A new Injector on each call; subclasses override this to provide their own.
		return new Injector();
	}
	
	@Override
	public <T> T getBean(Class<T> clz) {
		// Needs onCreate to have run; before that app is null and this throws
		// NullPointerException.
		return app.getContainer().getBean(clz);
	}

	@Override
	public <T> T inject(T clz) {
		return app.getContainer().getInjector().inject(clz);
	}
	
	@Override
	public Configuration getConfiguration() {
		return new SimpleConfiguration(this);
	}

}
