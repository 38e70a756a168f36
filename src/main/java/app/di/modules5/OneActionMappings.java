/*
 * Builds two tables when the class loads: an EngineState-sized one with 1 in slot 4, and a
 * DriveStatus-sized one with 1 in slot 15. Every other slot in both stays 0.
 */
package app.di.modules5;

import drive.DriveStatus;

import app.c2p.EngineState;

public abstract class OneActionMappings {
    // Map EngineState and DriveStatus ordinals to switch case labels.
    public static final int[] $SwitchMap$engine$EngineState;
    public static final int[] $SwitchMap$drive$DriveStatus;

    static {
        int[] map = new int[EngineState.values().length];
        try {
            EngineState engineState = EngineState.INIT;
            map[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$engine$EngineState = map;
        // The second table has its own catch, so a missing DriveStatus constant cannot undo the
        // EngineState table, which is already published.
        int[] statusMap = new int[DriveStatus.values().length];
        try {
            DriveStatus status = DriveStatus.NONE;
            statusMap[15] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$drive$DriveStatus = statusMap;
    }
}
