package app.modules3;

import parking.ParkingCommand;
import app.parking.trajectory.TrajectoryPhase;
import app.vehicle.VehicleStatus;

/** Ordinal lookup table for enum switches. */
public abstract class RoofSwitchMap {
    /**
     * Unset slots are 0, which means no matching case.
     */
    public static final int[] $SwitchMap$app$parking$trajectory$TrajectoryPhase;

    static {
        // Every assignment is isolated in its own try block.
        int[] phaseTable = new int[TrajectoryPhase.values().length];
        try {
            phaseTable[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TrajectoryPhase phase = TrajectoryPhase.INIT;
            phaseTable[7] = 2;
        } catch (NoSuchFieldError e) {}
        // Second table with cases 1 to 3, sized from VehicleStatus.
        int[] statusTable = new int[ParkingCommand.values().length];
        try {
            statusTable[16] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[14] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            VehicleStatus status = VehicleStatus.NONE;
            statusTable[24] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$parking$trajectory$TrajectoryPhase = statusTable;
    }

    /**
     * The same table under the name arm 27 of app.modules2.ModuleInitializer reads it by (parking.ParkingCommand ordinals); declared after the
     * static block, so it holds the filled table.
     */
    public static final int[] commandSwitch = $SwitchMap$app$parking$trajectory$TrajectoryPhase;
}
