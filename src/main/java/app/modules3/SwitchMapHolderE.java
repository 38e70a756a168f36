/*
 * Fills lookup tables sized by the count of ParkingCommand constants and publishes one of them.
 * Any slot that is not set stays 0, and a NoSuchFieldError skips only its own entry.
 */
package app.modules3;

import parking.ParkingCommand;
import modes.Mode;
import phases.Phase;

// Maps enum ordinals to switch case labels.
public abstract class SwitchMapHolderE {

    public static final int[] $SwitchMap$phases$Phase;

    static {
        int[] phaseMap = new int[ParkingCommand.values().length];
        try {
            phaseMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Phase ignored = Phase.INIT;
            phaseMap[7] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Phase ignored = Phase.INIT;
            phaseMap[5] = 3;
        } catch (NoSuchFieldError e) {}
        int[] modeMap = new int[ParkingCommand.values().length];
        try {
            modeMap[15] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Mode ignored = Mode.NONE;
            modeMap[24] = 2;
        } catch (NoSuchFieldError e) {}
        // The published table holds label 1 at slot 15 and label 2 at slot 24.
        $SwitchMap$phases$Phase = modeMap;
    }
}
