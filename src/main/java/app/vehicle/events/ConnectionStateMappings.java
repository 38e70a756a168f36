/*
 * Static lookup tables for switch statements over three enums. Each array is indexed by a
 * constant's ordinal and holds a 1-based case number, with 0 for any constant not listed. All
 * three are built once during class initialization, in the order ConnectionState, SendWindowState,
 * Priority.
 */
package app.vehicle.events;

import technology.veltenor.cat.genx.ConnectionState;
import technology.veltenor.cat.genx.SendWindowState;
import technology.veltenor.cat.genx.protocol.Priority;

public abstract class ConnectionStateMappings {
    /**
     * CONNECTING through REACHABLE map to 1 through 7 in listing order; ConnectionState.CONNECTED
     * sets states[CONNECTED.ordinal()] = 2, so a switch reading this array takes its second case.
     */
    public static final int[] $SwitchMap$technology$veltenor$cat$genx$ConnectionState;
    /**
     * FULL maps to 1 and CAPACITY_AVAILABLE maps to 2.
     */
    public static final int[] $SwitchMap$technology$veltenor$cat$genx$SendWindowState;
    /**
     * LOW 1, MIDDLE 2, HIGH 3, HIGHEST 4; the numbers follow the listing order here, not the
     * ordinals, so reordering the enum leaves each switch case pointing at the same constant.
     */
    public static final int[] $SwitchMap$technology$veltenor$cat$genx$protocol$Priority;

    static {
        // Sized from values() at runtime, so any constant beyond the listed ones gets a slot that
        // stays 0.
        int[] states = new int[ConnectionState.values().length];
        try {
            // A constant absent at runtime raises NoSuchFieldError, which is swallowed, so only
            // its entry stays 0 and the other mappings are still filled.
            states[ConnectionState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[ConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[ConnectionState.DISCONNECTING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[ConnectionState.INVALIDATED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[ConnectionState.UNREACHABLE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[ConnectionState.AWAITING_PAIRING.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            states[ConnectionState.REACHABLE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$technology$veltenor$cat$genx$ConnectionState = states;
        int[] windowStates = new int[SendWindowState.values().length];
        try {
            windowStates[SendWindowState.FULL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            windowStates[SendWindowState.CAPACITY_AVAILABLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$technology$veltenor$cat$genx$SendWindowState = windowStates;
        int[] priorities = new int[Priority.values().length];
        try {
            priorities[Priority.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            priorities[Priority.MIDDLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            priorities[Priority.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            priorities[Priority.HIGHEST.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$technology$veltenor$cat$genx$protocol$Priority = priorities;
    }
}
