/*
 * Builds, when the class loads, a DriveStatus-sized table with 1 in slot 24, 2 in slot 22 and 0
 * elsewhere. Each write has its own NoSuchFieldError catch, so loading still finishes if the
 * referenced constant is absent at runtime.
 */
package app.di.modules5;

import drive.DriveStatus;

public abstract class DispatchMappings {
    // Maps DriveStatus ordinals to switch case labels.
    public static final int[] $SwitchMap$drive$DriveStatus;

    static {
        int[] map = new int[DriveStatus.values().length];
        try {
            DriveStatus status = DriveStatus.NONE;
            map[24] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DriveStatus status = DriveStatus.NONE;
            map[22] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$drive$DriveStatus = map;
    }
}
