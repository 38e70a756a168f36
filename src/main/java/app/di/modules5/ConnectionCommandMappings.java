/*
 * Builds, when the class loads, a ConnectionCommand-sized table with 1 in slot 0, 2 in slot 1 and
 * 0 elsewhere. Each write has its own NoSuchFieldError catch, so loading still finishes if the
 * referenced constant is absent at runtime.
 */
package app.di.modules5;

public abstract class ConnectionCommandMappings {
    // Maps ConnectionCommand ordinals to switch case labels.
    public static final int[] $SwitchMap$scenario$ConnectionCommand;

    static {
        int[] map = new int[ConnectionCommand.values().length];
        try {
            ConnectionCommand command = ConnectionCommand.DISCONNECT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionCommand command = ConnectionCommand.DISCONNECT;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$scenario$ConnectionCommand = map;
    }
}
