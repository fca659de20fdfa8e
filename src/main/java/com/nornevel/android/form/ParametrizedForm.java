package com.nornevel.android.form;

import android.app.Activity;

import com.nornevel.android.form.utils.IntentParameterExtractor;

/**
 * Form with typed parameter access to the extras of its activity's intent.
 */
public class ParametrizedForm extends Form {

	private IntentParameterExtractor paramaterExtractor;

	public ParametrizedForm(Activity activity) {
		super(activity);
		paramaterExtractor = new IntentParameterExtractor(activity.getIntent());
	}

	protected Long getLong(String paramaterName) {
		return paramaterExtractor.getLong(paramaterName);
	}

	protected String getString(String paramaterName) {
		return paramaterExtractor.getString(paramaterName);
	}

}
