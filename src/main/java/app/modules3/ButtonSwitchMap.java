/*
 * Table indexed by VehicleStatus ordinal, with 1 at slot 16 and 0 elsewhere, the default branch.
 * VehicleStatus needs at least 17 constants, or class initialization fails.
 */
package app.modules3;

import app.vehicle.VehicleStatus;

/** Ordinal lookup table for enum switches. */
public abstract class ButtonSwitchMap {
    public static final int[] $SwitchMap$app$vehicle$VehicleStatus;

    static {
        int[] statusTable = new int[VehicleStatus.values().length];
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[16] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$vehicle$VehicleStatus = statusTable;
    }
}
