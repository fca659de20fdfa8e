/*
 * Activity base that, in onCreate, makes sure a database backup file exists, builds an Application
 * with an ORMLite DatabaseHelper, and cleans that application when the helper closes. The helper
 * is fetched lazily from OpenHelperManager and released in onDestroy. getBean and inject use the
 * container taken at the end of onCreate.
 */
package com.nornevel.android.framework;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nornevel.android.framework.application.Application;
import com.nornevel.android.framework.ormlite.DatabaseBackup;
import com.nornevel.android.framework.ormlite.DatabaseHelper;
import com.nornevel.di.BeanContainer;
import com.nornevel.di.Injector;
import com.nornevel.framework.Command;
import com.nornevel.utils.ActivityUtils;

public class BasePreferenceActivity extends Activity {

	private DatabaseHelper helper;
	private Application app;
	private BeanContainer container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityUtils.setStaticSize(this);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		Configuration configuration = getConfiguration();

		DatabaseBackup databaseBackup = new DatabaseBackup(configuration);
		// The path goes into the static DB_FILE_PATH, so it is not tied to this Configuration,
		// which is not the instance handed to Application below.
		configuration.setGeneratedFilePathForHelper(databaseBackup.getGeneratedFilePath());

		// The backup is created when the generated file is missing, or on every start when isDev
		// is true, and always before the helper is first fetched.
		if (!databaseBackup.isGeneratedFileExist() || configuration.isDev()) {
			databaseBackup.createBackup(this);
		}

		app = new Application(this, getConfiguration());
		app.setDatabaseHelper(getHelper());
		app.init(getInjector());

		getHelper().setOnCloseCommand(new Command<DatabaseHelper>() {

			@Override
			public Command.Result execute(DatabaseHelper type) {

				BasePreferenceActivity.this.getApp().clean();

				return null;
			}
		});

		// Taken only after init, so getBean and inject need onCreate to have completed.
		container = app.getContainer();
	}

	/**
	 * Hands the helper back to OpenHelperManager, which closes it once no one holds it.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (helper != null) {
			OpenHelperManager.releaseHelper();
			helper = null;
		}
	}

	protected Injector getInjector() {
		return new Injector();
	}

	private DatabaseHelper getHelper() {
		if (helper == null) {
			helper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
		}

		return helper;
	}

	public <T> T getBean(Class<T> clz) {
		return container.getBean(clz);
	}

	/**
	 * Injects into an existing object.
	 */
	public <T> T inject(T instance) {
		return container.getInjector().inject(instance);
	}

	public Application getApp() {
		return app;
	}

	protected Configuration getConfiguration() {
		return new SimpleConfiguration(this);
	}

}
