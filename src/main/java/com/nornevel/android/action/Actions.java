/*
 * Factory methods that build Action steps for timed waits, visibility changes and view fade
 * animations, plus sequence and parallel groups; each step finishes at once, after a handler
 * delay, or when its animation ends.
 */
package com.nornevel.android.action;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class Actions {

	public static Action delay(final Long delay) {
		return new Action() {
			@Override
			public void execute() {
				// postDelayed takes milliseconds; finish runs on the looper of this action's
				// handler, which an enclosing sequence replaces with its own.
				getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				}, delay);
			}
		};
	}

	public static Action sequence(Action... actions) {
		return new SequenceAction(actions);
	}

	public static Action show(final View actorView) {
		return visibility(actorView, View.VISIBLE);
	}

	public static Action hide(final View actorView) {
		return visibility(actorView, View.INVISIBLE);
	}

	private static Action visibility(final View actorView, final int visibility) {
		return new Action() {
			@Override
			public void execute() {
				actorView.setVisibility(visibility);
				finish();
			}
		};
	}

	public static Action fadeIn(final View actorView, final Long time) {
		// The animation is loaded once here, so every run of the returned action reuses the same
		// Animation object.
		final Animation fadeInAnimation = AnimationUtils.loadAnimation(actorView.getContext(), android.R.anim.fade_in);
		fadeInAnimation.setDuration(time);
		return new Action() {
			@Override
			public void execute() {
				fadeInAnimation.setAnimationListener(new EndActionListener(this));
				actorView.startAnimation(fadeInAnimation);
				actorView.setVisibility(View.VISIBLE);
			}
		};
	}

	public static Action fadeOut(final View actorView, final Long time) {
		final Animation fadeOutAnimation = AnimationUtils.loadAnimation(actorView.getContext(), android.R.anim.fade_out);
		fadeOutAnimation.setDuration(time);
		Action action = new Action() {
			@Override
			public void execute() {
				fadeOutAnimation.setAnimationListener(new EndActionListener(this));
				actorView.startAnimation(fadeOutAnimation);
			}
		};

		// The fade step finishes when its animation ends, and then hide sets the view INVISIBLE.
		return sequence(action, hide(actorView));
	}

	public static Action parallel(Action... actions) {
		return new ParallelAction(actions);
	}

}
