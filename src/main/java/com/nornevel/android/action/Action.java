/*
 * Base of a chainable step: subclasses do their work in execute and call finish, which sets the
 * done flag and then runs the callback action, if one is set.
 */
package com.nornevel.android.action;

import android.os.Handler;

public abstract class Action {

	public static abstract class Callback extends Action {

	}

	private Callback callback;
	private boolean isFinish = false;
	private Handler handler = new Handler();

	void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	protected void finish() {
		isFinish = true;
		if (callback != null) {
			callback.execute();
		}
	}

	public boolean isFinish() {
		return isFinish;
	}

	public abstract void execute();

}
