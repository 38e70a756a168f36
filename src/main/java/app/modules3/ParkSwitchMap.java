/*
 * Table indexed by TrajectoryPhase ordinal, with 1 at slot 3 and 0 elsewhere, the default branch.
 * TrajectoryPhase needs at least 4 constants, or class initialization fails.
 */
package app.modules3;

import app.parking.trajectory.TrajectoryPhase;

/** Ordinal lookup table for enum switches. */
public abstract class ParkSwitchMap {
    public static final int[] $SwitchMap$app$parking$trajectory$TrajectoryPhase;

    static {
        int[] phaseTable = new int[TrajectoryPhase.values().length];
        try {
            TrajectoryPhase phase = TrajectoryPhase.INIT;
            phaseTable[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$parking$trajectory$TrajectoryPhase = phaseTable;
    }
}
