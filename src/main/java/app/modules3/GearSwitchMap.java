/*
 * The public field holds an array sized to VehicleStatus, with 1 at slot 15, 2 at slot 24 and 0
 * elsewhere, which is the default branch. VehicleStatus needs at least 25 constants and
 * TrajectoryPhase at least 8. A shorter enum throws ArrayIndexOutOfBoundsException, which the
 * NoSuchFieldError handlers do not catch.
 */
package app.modules3;

import app.parking.trajectory.TrajectoryPhase;
import app.vehicle.VehicleStatus;

/** Ordinal lookup table for enum switches. */
public abstract class GearSwitchMap {
    public static final int[] $SwitchMap$app$parking$trajectory$TrajectoryPhase;

    static {
        int[] phaseTable = new int[TrajectoryPhase.values().length];
        try {
            phaseTable[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TrajectoryPhase phase = TrajectoryPhase.INIT;
            phaseTable[7] = 2;
        } catch (NoSuchFieldError e) {}
        int[] statusTable = new int[VehicleStatus.values().length];
        try {
            statusTable[15] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[24] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$parking$trajectory$TrajectoryPhase = statusTable;
    }
}
