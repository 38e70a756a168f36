/*
 * Builds, when the class loads, a DriveStatus-sized table with labels 1, 2 and 3 in slots 4, 5 and
 * 24 and 0 elsewhere. Each write has its own NoSuchFieldError catch, so loading finishes even if
 * the constant is absent.
 */
package app.di.modules5;

import drive.DriveStatus;

public abstract class SecondActionMappings {
    // Maps DriveStatus ordinals to switch case labels.
    public static final int[] $SwitchMap$drive$DriveStatus;

    static {
        int[] map = new int[DriveStatus.values().length];
        try {
            DriveStatus status = DriveStatus.NONE;
            map[4] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DriveStatus status = DriveStatus.NONE;
            map[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DriveStatus status = DriveStatus.NONE;
            map[24] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$drive$DriveStatus = map;
    }
}
