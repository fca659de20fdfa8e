package com.nornevel.engine2d.engine;

/**
 * A command the engine runs every frame until it asks to be removed.
 */
public abstract class ActionCommand {

    /**
     * Read by the engine's pool threads too.
     */
    private volatile boolean toRemove;

    public abstract void execute(float delta);

    public void remove() {
        // Only sets the flag; nothing here ever unsets it.
        toRemove = true;
    }

    public boolean isToRemove() {
        return toRemove;
    }

    /**
     * Lets go of the command, which takes it off the engine.
     */
    public void dispose() {
        remove();
    }

    /**
     * A command that does nothing.
     */
    public static ActionCommand getNewEmpty() {
        // A fresh instance each call, since the removal flag belongs to each instance.
        return new ActionCommand() {
            @Override
            public void execute(float delta) {
            }
        };
    }
}
