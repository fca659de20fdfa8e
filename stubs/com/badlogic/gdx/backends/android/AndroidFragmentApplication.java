package com.badlogic.gdx.backends.android;

import android.support.v4.app.Fragment;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;

/**
 * Stand-in for libGDX's Android backend fragment, the renderer host of the game on a phone. It
 * renders nothing: initializeForView keeps the game and hands back a plain view for the layout.
 */
public class AndroidFragmentApplication extends Fragment {

    /**
     * What the hosting activity offers the fragment.
     */
    public interface Callbacks {
        void exit();
    }

    private ApplicationListener listener;

    public View initializeForView(ApplicationListener listener) {
        // Unlike libGDX, it never runs the game; it only keeps it.
        this.listener = listener;
        return new View(getActivity());
    }

    public ApplicationListener getApplicationListener() {
        return listener;
    }
}
