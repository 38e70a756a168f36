package app.modules3;

import parking.ParkingCommand;
import modes.Mode;
import phases.Phase;

// Maps enum ordinals to switch case labels.
public abstract class SwitchMapHolderC {

    public static final int[] $SwitchMap$phases$Phase;

    static {
        // Only NoSuchFieldError is caught, so an index beyond either enum's constant count would
        // fail class initialization.
        int[] phaseMap = new int[ParkingCommand.values().length];
        try {
            phaseMap[9] = 1;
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
            modeMap[17] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Mode ignored = Mode.NONE;
            modeMap[24] = 2;
        } catch (NoSuchFieldError e) {}
        // Ordinals not set above stay zero and match no case label.
        $SwitchMap$phases$Phase = modeMap;
    }

    /**
     * The same table under the name ModuleInitializer arm 28, as MotorSwitchMap reads it by (parking.ParkingCommand ordinals); declared after the
     * static block, so it holds the filled table.
     */
    public static final int[] commandSwitch = $SwitchMap$phases$Phase;
}
