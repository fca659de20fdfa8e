/*
 * Names the stage phases: stopped, running, or the initial free float.
 */
package com.nornevel.kula.stage.domain;

public enum StageState {

    STOP,
    RUNNING,
    FREE_FLOAT;
}
