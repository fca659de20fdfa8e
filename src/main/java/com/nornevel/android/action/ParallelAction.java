/*
 * Counts child completions down from the child total and finishes itself when the count reaches
 * zero.
 */
package com.nornevel.android.action;

import java.util.List;

/**
 * Starts every child at once and finishes when every child of that run has completed.
 */
public class ParallelAction extends SequenceAction {

	private int size;

	public ParallelAction(Action[] actionArray) {
		super(actionArray);
		List<Action> actions = getActions();
		size = actions.size();
		for (Action action : actions) {
			// Replaces the callback the superclass constructor set, so children report here rather
			// than start the next child.
			action.setCallback(new ParralaxActionCallback(this));
		}
	}

	@Override
	public void execute() {
		// Reset on each run so the countdown starts from the full total.
		size = getActions().size();
		for (Action action : getActions()) {
			action.execute();
		}
	}

	private final class ParralaxActionCallback extends Callback {

		private final ParallelAction parallelAction;

		public ParralaxActionCallback(ParallelAction parallelAction) {
			this.parallelAction = parallelAction;
		}

		@Override
		public void execute() {
			size--;
			if (size <= 0) {
				parallelAction.finish();
			}
		}
	}

}
