/*
 * Builds two int tables once, at class load, indexed by enum ordinal. They translate DriveMode and
 * ConnectionState values into case numbers counting up from 1, and an entry left at 0 matches no
 * case. Each table is sized to its enum's value count.
 */
package app.state3;

import connection.ConnectionState;
import drive.DriveMode;

// Lookup tables mapping enum ordinals to switch case numbers
public abstract class StateMapping {
    public static final int[] $SwitchMap$drive$DriveMode;
    public static final int[] $SwitchMap$connection$ConnectionState;

    static {
        int[] modeMap = new int[DriveMode.values().length];
        // Each assignment has its own try, so a NoSuchFieldError from reading an enum constant
        // leaves only that entry at 0 and lets the rest of the table fill.
        try {
            DriveMode mode = DriveMode.NONE;
            modeMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DriveMode mode = DriveMode.NONE;
            modeMap[23] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$drive$DriveMode = modeMap;
        int[] stateMap = new int[ConnectionState.values().length];
        try {
            ConnectionState state = ConnectionState.CONNECTING;
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTING;
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTING;
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState state = ConnectionState.CONNECTING;
            stateMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$connection$ConnectionState = stateMap;
    }
}
