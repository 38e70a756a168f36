/*
 * The public field holds an array sized to VehicleStatus, with 1 at slot 17, 2 at slot 24 and 0
 * elsewhere, the default branch. TrajectoryPhase needs at least 8 constants for the writes at
 * slots 5 and 7, and VehicleStatus at least 25, or class initialization fails.
 */
package app.modules3;

import app.parking.trajectory.TrajectoryPhase;
import app.vehicle.VehicleStatus;

/** Ordinal lookup table for enum switches. */
public abstract class LampSwitchMapAlt {
    public static final int[] $SwitchMap$app$parking$trajectory$TrajectoryPhase;

    static {
        int[] phaseTable = new int[TrajectoryPhase.values().length];
        try {
            phaseTable[5] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TrajectoryPhase phase = TrajectoryPhase.INIT;
            phaseTable[7] = 2;
        } catch (NoSuchFieldError e) {}
        int[] statusTable = new int[VehicleStatus.values().length];
        try {
            statusTable[17] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[24] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$parking$trajectory$TrajectoryPhase = statusTable;
    }
}
