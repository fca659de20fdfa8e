/*
 * Base application that passes GameApplication a fresh Configuration and a database provider whose
 * getDao throws IllegalArgumentException for every class.
 */
package com.nornevel.engine2d;

import com.j256.ormlite.dao.Dao;
import com.nornevel.android.framework.Configuration;
import com.nornevel.engine2d.tools.DatabaseHelperProvider;

public abstract class GameApp extends GameApplication {

	public GameApp() {
		super(getDB(), new Configuration());
	}

	private static DatabaseHelperProvider getDB() {
		return new DatabaseHelperProvider() {
			@Override
			public <T> Dao<T, Long> getDao(Class<T> claz) {
				throw new IllegalArgumentException("not implemented ");
			}
		};
	}
}
