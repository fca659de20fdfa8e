/*
 * Shows an indeterminate progress dialog on the UI thread before the background work starts, and
 * hides it once a result arrives; a subclass that overrides either hook must call super to keep
 * the dialog in step.
 */
package com.nornevel.android.component;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Runs its work in the background while a waiting indicator shows over the activity.
 */
public abstract class WaitingIndicatorAsyncTask extends AsyncTask<String, Void, Boolean> {

    private final Activity activity;
    private ProgressDialog indicator;

    public WaitingIndicatorAsyncTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        indicator = new ProgressDialog(activity);
        indicator.setIndeterminate(true);
        // The dialog is not cancelable, so the back key cannot hide it before the work ends.
        indicator.setCancelable(false);
        indicator.show();
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (indicator.isShowing()) {
            indicator.dismiss();
        }
    }
}
