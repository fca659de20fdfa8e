package com.nornevel.android.framework.ormlite;

/**
 * Provides database helper.
 */
public class DataBaseProvider {
	
	/**
	 * Nothing here assigns this field, so the getter returns null.
	 */
	private DatabaseHelper databaseHelper;
	
	public DatabaseHelper getDatabaseHelper() {
		return databaseHelper;
	}
	
}
