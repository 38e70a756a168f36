package app.actions3;

import climate.ClimatisationCommand;

// Switch lookup table for ClimatisationCommand values.
public abstract class StartStateMapping {
    /**
     * Maps ClimatisationCommand ordinals to case numbers; unset entries stay 0 and match no case.
     */
    public static final int[] $SwitchMap$climate$ClimatisationCommand;

    static {
        int[] ordinals = new int[ClimatisationCommand.values().length];
        // NoSuchFieldError is caught so a constant missing at runtime only leaves its entry 0
        // instead of failing class loading.
        try {
            ClimatisationCommand command = ClimatisationCommand.Start;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ClimatisationCommand command = ClimatisationCommand.Start;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$climate$ClimatisationCommand = ordinals;
    }
}
