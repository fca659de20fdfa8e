/*
 * Contract for anything that can place itself onto a given Stage.
 */
package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Stage;

public interface IView {

    void display(Stage stage);

}
