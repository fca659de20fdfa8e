package com.nornevel.engine2d.engine;

/**
 * A command the engine moves off the frame loop to one of its pool threads.
 */
public abstract class LazyCommand extends ActionCommand {
}
