/*
 * Static factories for no-op commands whose execute ignores its argument and returns true. Inside
 * a SequnceCommand this lets the sequence go straight on to the next step.
 */
package com.nornevel.engine2d.framework;

public final class CommandUtils {

    private CommandUtils() {
    }

    public static <T> Command<T> getEmpty(Class<T> clz) {

        return new Command<T>() {

            @Override
            public boolean execute(T object) {
                return true;
            }
        };

    }

    public static Command getEmpty() {
        return new Command<Object>() {

            @Override
            public boolean execute(Object object) {
                return true;
            }
        };
    }

}
