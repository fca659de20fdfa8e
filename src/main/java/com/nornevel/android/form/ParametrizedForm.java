/*
 * Wraps the intent the activity holds at construction in an extractor and forwards Long and String
 * lookups by name to it; an intent set on the activity later is not read.
 */
package com.nornevel.android.form;

import android.app.Activity;

import com.nornevel.android.form.utils.IntentParameterExtractor;

/**
 * Form with typed parameter access to the extras of its activity's intent.
 */
public class ParametrizedForm extends Form {

	private IntentParameterExtractor parameterExtractor;

	public ParametrizedForm(Activity activity) {
		super(activity);
		parameterExtractor = new IntentParameterExtractor(activity.getIntent());
	}

	protected Long getLong(String parameterName) {
		return parameterExtractor.getLong(parameterName);
	}

	protected String getString(String parameterName) {
		return parameterExtractor.getString(parameterName);
	}

}
