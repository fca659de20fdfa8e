/*
 * Exposes a DatabaseHelper kept in a field marked with Wire; the class itself never assigns it.
 */
package com.nornevel.android.framework.ormlite;

import com.nornevel.di.annotation.Wire;

/**
 * Provides database helper.
 */
public class DataBaseProvider {
	
	@Wire
	private DatabaseHelper databaseHelper;
	
	public DatabaseHelper getDatabaseHelper() {
		return databaseHelper;
	}
	
}
