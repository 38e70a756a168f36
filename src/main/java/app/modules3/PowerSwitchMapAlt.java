/*
 * Table indexed by VehicleStatus ordinal: slot 16 maps to 1, slot 14 to 2, and every other slot to
 * 0, the default branch. VehicleStatus needs at least 17 constants, or class initialization fails.
 */
package app.modules3;

import app.vehicle.VehicleStatus;

/** Ordinal lookup table for enum switches. */
public abstract class PowerSwitchMapAlt {
    public static final int[] $SwitchMap$app$vehicle$VehicleStatus;

    static {
        int[] statusTable = new int[VehicleStatus.values().length];
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[16] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[14] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$vehicle$VehicleStatus = statusTable;
    }
}
