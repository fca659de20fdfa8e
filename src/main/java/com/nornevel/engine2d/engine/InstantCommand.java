package com.nornevel.engine2d.engine;

/**
 * A command the engine refuses while it is cleared by dispose.
 */
public abstract class InstantCommand extends ActionCommand {
}
