/*
 * Builds two tables sized by the count of ParkingCommand constants. The phase table gets label 1
 * at slot 4, the mode table gets labels 1 and 2 at slots 16 and 14, and all other slots stay 0.
 */
package app.modules3;

import parking.ParkingCommand;
import modes.Mode;
import phases.Phase;

// Maps enum ordinals to switch case labels.
public abstract class SwitchMapHolderD {

    public static final int[] $SwitchMap$phases$Phase;
    public static final int[] $SwitchMap$modes$Mode;

    static {
        int[] phaseMap = new int[ParkingCommand.values().length];
        try {
            Phase ignored = Phase.INIT;
            phaseMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$phases$Phase = phaseMap;
        // A NoSuchFieldError for a missing constant leaves only that one slot at 0.
        int[] modeMap = new int[ParkingCommand.values().length];
        try {
            Mode ignored = Mode.NONE;
            modeMap[16] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Mode ignored = Mode.NONE;
            modeMap[14] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$modes$Mode = modeMap;
    }
}
