package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.List;

/**
 * Agrupa las vistas, se pueden agregar las vistas que se quieran y borrarlas todas de una sola vez
 *
 */
public class GroupedView extends View {

    private final List<View> views = new ArrayList<View>();

    protected List<View> getViews() {
        return views;
    }

    public void addView(View v) {
        this.views.add(v);
    }

    /**
     * Shows the child views in the order they were added.
     */
    @Override
    public void display(Stage stage) {
        for (View view : this.views) {
            view.display(stage);
        }
    }

    @Override
    public void remove() {
        for (View view : this.views) {
            view.remove();
        }
    }

}
