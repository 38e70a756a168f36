package app.actions3;

import app.emitter.AcAction;

/**
 * The switch map EmitStateSuspend reads: an AcAction's ordinal to its case number (1 the air conditioning start,
 * 2 its stop, 0 every other action), as app.climate2's ModeSwitchMap numbers them.
 */
public final class ChargeStatements {
    public static final int[] $SwitchMap$emitter$AcAction;

    static {
        int[] mapping = new int[AcAction.values().length];
        mapping[AcAction.StartAirConditioning.ordinal()] = 1;
        mapping[AcAction.StopAirConditioning.ordinal()] = 2;
        $SwitchMap$emitter$AcAction = mapping;
    }

    private ChargeStatements() {
    }
}
