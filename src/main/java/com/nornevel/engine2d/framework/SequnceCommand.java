/*
 * Runs its commands in insertion order and passes itself to each one. A step that returns true
 * starts the next at once, while false stops the chain and returns false.
 */
package com.nornevel.engine2d.framework;

import java.util.ArrayList;
import java.util.List;

public class SequnceCommand implements Command {

    private int size;

    private final List<Command> list = new ArrayList<Command>();

    private int executed = 0;

    public void add(Command action) {
        this.list.add(action);
    }

    public void remove(Command action) {
        this.list.remove(action);
    }

    @Override
    public boolean execute(Object object) {
        // The count is fixed at this call. The executed counter is never reset, so a second
        // execute skips commands that already ran. A step that returned false can later call next
        // to resume.
        this.size = this.list.size();
        return this.next();
    }

    public boolean next() {
        boolean executeElement;
        if (this.executed < this.size) {
            this.executed++;
            // Example with three commands: executed goes from 0 to 1 and index 0 runs. If it
            // returns true, recursion runs indexes 1 and 2, and then next returns true.
            executeElement = this.executeElement(this.executed - 1);
        } else {
            executeElement = true;
        }
        return executeElement;
    }

    private boolean executeElement(int executeIndex) {
        final boolean execute = this.list.get(executeIndex).execute(this);
        return execute ? this.next() : false;
    }

    /**
     * Run the execute command with a null object
     *
     * @return
     */
    public boolean execute() {
        return execute(null);
    }
}
