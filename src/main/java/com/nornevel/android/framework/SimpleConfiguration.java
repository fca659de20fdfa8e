/*
 * Configuration whose application path is the app's data directory from the Context, with a
 * trailing slash.
 */
package com.nornevel.android.framework;

import android.content.Context;

public class SimpleConfiguration extends Configuration {

	private final Context ctx;

	public SimpleConfiguration(Context ctx) {
		this.ctx = ctx;
	}

	@Override
	public String getApplicationPath() {
		return ctx.getApplicationInfo().dataDir + "/";
	}
}
