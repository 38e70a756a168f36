/*
 * A lookup table from AcAction ordinal to the case numbers that ModeDispatchLambda switches on.
 * The array is sized to all AcAction values, so unlisted ordinals stay 0 and match no case.
 */
package app.climate2;

import app.emitter.AcAction;

public abstract class ModeSwitchMap {
    // Operation ordinal to dispatch case: 1 starts, 2 stops.
    public static final int[] $SwitchMap$app$emitter$AcAction;

    static {
        int[] mapping = new int[AcAction.values().length];
        try {
            AcAction action = AcAction.StartAirConditioning;
            mapping[14] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            AcAction action = AcAction.StartAirConditioning;
            mapping[15] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$emitter$AcAction = mapping;
    }
}
