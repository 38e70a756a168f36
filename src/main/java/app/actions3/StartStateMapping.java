package app.actions3;

import app.climate6.StopState;

// Switch lookup table for StopState values.
public abstract class StartStateMapping {
    /**
     * Maps StopState ordinals to case numbers; unset entries stay 0 and match no case.
     */
    public static final int[] stopStateCases;

    static {
        int[] ordinals = new int[StopState.values().length];
        // NoSuchFieldError is caught so a constant missing at runtime only leaves its entry 0
        // instead of failing class loading.
        try {
            ordinals[StopState.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StopState.Stop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        stopStateCases = ordinals;
    }
}
