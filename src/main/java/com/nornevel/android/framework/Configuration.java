/*
 * Default settings for the database loader: a fixed asset folder, version 1, no tables, mode NEW
 * and dev off. applicationPath must be set before getApplicationPath is called, unless a subclass
 * overrides that method.
 */
package com.nornevel.android.framework;

import com.nornevel.android.framework.application.Mode;

public class Configuration {
	private static final boolean DEV = false;

	@Deprecated
	public static String DB_FILE_PATH;
	private final boolean dBIntegrated = true;
	private String applicationPath;

	public boolean isDBIntegrated() {
		return dBIntegrated;
	}

	public void setApplicationPath(String applicationPath) {
		this.applicationPath = applicationPath;
	}

	public String getDataBaseAssetsPath() {
		return "database";
	}

	public String getApplicationPath() {
		if (applicationPath == null) {
			throw new IllegalStateException("you need to provide applicationPath for database loader");
		}
		return applicationPath;
	}

	public int getVersion() {
		return 1;
	}

	@Deprecated
	public void setGeneratedFilePathForHelper(String generatedFilePath) {
		DB_FILE_PATH = generatedFilePath;
	}

	public boolean isDev() {
		return DEV;
	}

	public Class[] getTables() {
		return new Class[] {};
	}

	public boolean isMode(Mode mode) {
		// With the default getMode this is true only for Mode.NEW.
		return getMode().equals(mode);
	}

	public Mode getMode() {
		return Mode.NEW;
	}
}
