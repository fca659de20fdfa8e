/*
 * Joins the bean-backed Controller base with the RunnableController contract.
 */
package com.nornevel.engine2d.framework;

import com.nornevel.engine2d.framework.view.RunnableController;

public abstract class ApplicationController extends Controller implements RunnableController {

}
