package com.nornevel.engine2d.framework.view;

/**
 * Marks a controller that the application runs.
 */
public interface RunnableController {
}
