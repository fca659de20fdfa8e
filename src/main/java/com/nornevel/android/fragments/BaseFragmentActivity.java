/*
 * FragmentActivity base that builds an Application from a configuration and an injector in
 * onCreate, then answers bean lookups and injection through it. getConfiguration and getInjector
 * return new objects on each call and can be overridden to supply others.
 */
package com.nornevel.android.fragments;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.nornevel.android.framework.Configuration;
import com.nornevel.android.framework.SimpleConfiguration;
import com.nornevel.android.framework.application.Application;
import com.nornevel.android.framework.application.ApplicationHelper;
import com.nornevel.di.Injector;
import com.nornevel.utils.ActivityUtils;

public class BaseFragmentActivity extends FragmentActivity implements ApplicationHelper {

	private Application app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityUtils.setStaticSize(this);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Order matters: the configuration is needed to build the Application, and init must run
		// before getBean or inject, which both rely on app being set here.
		Configuration configuration = getConfiguration();
		app = new Application(this, configuration);
		app.init(getInjector());

	}

	@Override
	public Configuration getConfiguration() {
		return new SimpleConfiguration(this);
	}

	@Override
	public Injector getInjector() {
		return new Injector();
	}

	@Override
	public <T> T getBean(Class<T> clz) {
		return app.getBean(clz);
	}

	@Override
	public <T> T inject(T clz) {
		return app.inject(clz);
	}

}
