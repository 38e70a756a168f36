/*
 * Builds, when the class loads, a DriveStatus-sized table with labels 1, 2 and 3 in slots 16, 14
 * and 17 and 0 elsewhere. Each write has its own NoSuchFieldError catch, so loading finishes even
 * if the constant is absent.
 */
package app.di.modules5;

import drive.DriveStatus;

public abstract class FiveActionMappings {
    // Maps DriveStatus ordinals to switch case labels.
    public static final int[] $SwitchMap$drive$DriveStatus;

    static {
        int[] map = new int[DriveStatus.values().length];
        try {
            DriveStatus status = DriveStatus.NONE;
            map[16] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DriveStatus status = DriveStatus.NONE;
            map[14] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DriveStatus status = DriveStatus.NONE;
            map[17] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$drive$DriveStatus = map;
    }
}
