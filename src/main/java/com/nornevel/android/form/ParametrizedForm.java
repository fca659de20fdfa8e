package com.nornevel.android.form;

import android.app.Activity;

import com.nornevel.android.form.utils.IntentParameterExtractor;

/**
 * Form with typed parameter access through the extractor held in paramaterExtractor.
 */
public class ParametrizedForm extends Form {

	private IntentParameterExtractor paramaterExtractor;

	public ParametrizedForm(Activity activity) {
		super(activity);
	}

	/**
	 * Delegates to paramaterExtractor, which is not assigned in this class.
	 */
	protected Long getLong(String paramaterName) {
		return paramaterExtractor.getLong(paramaterName);
	}

	protected String getString(String paramaterName) {
		return paramaterExtractor.getString(paramaterName);
	}

}
