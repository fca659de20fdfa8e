/*
 * Runs children one at a time: each child's callback advances a shared iterator to start the next,
 * and the sequence finishes after the last child, or at once when it has none.
 */
package com.nornevel.android.action;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequenceAction extends Action {

	private final List<Action> actions = new ArrayList<Action>();
	private Iterator<Action> it;

	public SequenceAction(Action[] actionsArray) {
		for (Action action : actionsArray) {
			// Children post on the sequence's handler, fixed at construction.
			action.setHandler(getHandler());
			action.setCallback(getCallback());
			actions.add(action);
		}
	}

	public List<Action> getActions() {
		return actions;
	}

	private Callback getCallback() {
		return new Callback() {
			@Override
			public void execute() {
				executeNext();
			}
		};
	}

	@Override
	public void execute() {
		it = actions.iterator();
		executeNext();
	}

	private void executeNext() {
		if (it.hasNext()) {
			Action next = it.next();
			next.execute();
		} else {
			finish();
		}
	}

}
