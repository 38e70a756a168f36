/*
 * Builds one lookup table sized by the count of ParkingCommand constants, with case labels 1, 2
 * and 3 at slots 4, 5 and 24. Every other slot stays 0, and a NoSuchFieldError skips only its own
 * entry.
 */
package app.modules3;

import parking.ParkingCommand;
import modes.Mode;

// Maps enum ordinals to switch case labels.
public abstract class SwitchMapHolderA {

    public static final int[] $SwitchMap$modes$Mode;

    static {
        int[] modeMap = new int[ParkingCommand.values().length];
        try {
            Mode ignored = Mode.NONE;
            modeMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Mode ignored = Mode.NONE;
            modeMap[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Mode ignored = Mode.NONE;
            modeMap[24] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$modes$Mode = modeMap;
    }
}
