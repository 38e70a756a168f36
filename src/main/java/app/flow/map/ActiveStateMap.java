/*
 * Maps each ActivationState ordinal to a small switch label: Active gets label 1 and every other
 * slot stays 0.
 */
package app.flow.map;

import app.status.ActivationState;

public abstract class ActiveStateMap {
    public static final int[] $SwitchMap$app$status$ActivationState;

    static {
        // The array is sized from the enum as loaded at run time, so every ordinal has a slot.
        int[] values = new int[ActivationState.values().length];
        try {
            values[ActivationState.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime; leave its slot unmapped
        }
        $SwitchMap$app$status$ActivationState = values;
    }
}
