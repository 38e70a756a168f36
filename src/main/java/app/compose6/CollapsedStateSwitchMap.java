/*
 * Builds, once at class load, an array indexed by SwitchState ordinal that SpinnerPaddingUpdater
 * switches on: ordinal 3 gives 1, and ordinals 0, 1 and 2 give 2, 3 and 4.
 */
package app.compose6;

import app.textfield.SwitchState;

// Maps SwitchState ordinals to the branches taken by SpinnerPaddingUpdater
public abstract class CollapsedStateSwitchMap {
    public static final int[] $SwitchMap$app$textfield$SwitchState;

    static {
        // Sized to the enum, so any ordinal beyond 3 keeps the default 0.
        int[] iArr = new int[SwitchState.values().length];
        try {
            SwitchState state = SwitchState.Collapsed;
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            SwitchState state = SwitchState.Collapsed;
            iArr[0] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            SwitchState state = SwitchState.Collapsed;
            iArr[1] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            SwitchState state = SwitchState.Collapsed;
            iArr[2] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$textfield$SwitchState = iArr;
    }
}
