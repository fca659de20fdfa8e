/*
 * Reads optional extras from one Intent and returns null when the intent has no extras or lacks
 * the key, so callers can tell a missing value from zero.
 */
package com.nornevel.android.form.utils;

import android.content.Intent;
import android.os.Bundle;

public class IntentParameterExtractor {
	private final Intent intent;

	public IntentParameterExtractor(Intent intent) {
		this.intent = intent;
	}

	public Long getLong(String key) {

		Bundle extras = intent.getExtras();

		if (extras != null && extras.containsKey(key)) {
			return extras.getLong(key);
		}

		return null;
	}

	public String getString(String key) {
		Bundle extras = intent.getExtras();

		if (extras != null && extras.containsKey(key)) {
			return extras.getString(key);
		}

		return null;
	}
}
