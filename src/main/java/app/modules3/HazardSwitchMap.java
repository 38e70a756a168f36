/*
 * Table indexed by VehicleStatus ordinal, with 1 at slot 24 and 0 elsewhere, the default branch.
 * VehicleStatus needs at least 25 constants, or class initialization fails.
 */
package app.modules3;

import app.vehicle.VehicleStatus;

/** Ordinal lookup table for enum switches. */
public abstract class HazardSwitchMap {
    public static final int[] $SwitchMap$app$vehicle$VehicleStatus;

    static {
        int[] statusTable = new int[VehicleStatus.values().length];
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[24] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$vehicle$VehicleStatus = statusTable;
    }
}
