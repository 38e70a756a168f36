/*
 * Builds, when the class loads, a table sized to the DriveStatus constant count, where only slot
 * 17 holds 1 and all other slots stay 0.
 */
package app.di.modules5;

import drive.DriveStatus;

public abstract class StopAndDriveMappings {
    // Maps DriveStatus ordinals to switch case labels.
    public static final int[] $SwitchMap$drive$DriveStatus;

    static {
        int[] map = new int[DriveStatus.values().length];
        try {
            DriveStatus status = DriveStatus.NONE;
            map[17] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$drive$DriveStatus = map;
    }
}
