/*
 * Bridges view animations into actions: an animation's end calls finish on the wrapped action,
 * continuing its callback chain; start and repeat are ignored.
 */
package com.nornevel.android.action;

import android.view.animation.Animation;

public class EndActionListener implements Animation.AnimationListener {

    private final Action action;

    public EndActionListener(Action action) {
        this.action = action;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        action.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
