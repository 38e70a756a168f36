/*
 * Two ordinal tables for switches. The TrajectoryPhase table has 1 at slot 7. The VehicleStatus
 * table has 1 at slot 21 and 2 at slot 24. Every other slot stays 0, the default branch. The phase
 * table is published before the status table is built; a VehicleStatus with fewer than 25
 * constants still fails class initialization.
 */
package app.modules3;

import app.parking.trajectory.TrajectoryPhase;
import app.vehicle.VehicleStatus;

/** Ordinal lookup tables for enum switches. */
public abstract class LightSwitchMap {
    public static final int[] $SwitchMap$app$parking$trajectory$TrajectoryPhase;
    public static final int[] $SwitchMap$app$vehicle$VehicleStatus;

    static {
        int[] phaseTable = new int[TrajectoryPhase.values().length];
        try {
            TrajectoryPhase phase = TrajectoryPhase.INIT;
            phaseTable[7] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$parking$trajectory$TrajectoryPhase = phaseTable;
        int[] statusTable = new int[VehicleStatus.values().length];
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[21] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[24] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$vehicle$VehicleStatus = statusTable;
    }
}
