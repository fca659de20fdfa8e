package com.nornevel.kula;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a desktop window, where libGDX's desktop backend hosts it in place of the
 * Android one; the window has the portrait size the game is designed for.
 */
public final class DesktopLauncher {

    private DesktopLauncher() {
    }

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Dots");
        config.setWindowedMode(480, 800);
        // A fixed window keeps the 480 by 800 portrait size.
        config.setResizable(false);
        new Lwjgl3Application(new KulaApplication(), config);
    }
}
