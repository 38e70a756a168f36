package app.actions3;

import app.spin2.SpinCommand;

public abstract class SwitchMapHolder {
    // Maps the S-PIN commands (SpinCommand) to the branch numbers used by switch statements.
    public static final int[] $SwitchMap$app$command$ClimateCommand;

    static {
        // Slots that are never set stay 0, and 0 matches no branch.
        int[] iArr = new int[SpinCommand.values().length];
        // Catching NoSuchFieldError keeps class loading from failing when an enum constant is
        // missing at run time.
        try {
            SpinCommand climateCommand = SpinCommand.StartAirConditioning;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SpinCommand climateCommand = SpinCommand.StartAirConditioning;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$command$ClimateCommand = iArr;
    }
}
