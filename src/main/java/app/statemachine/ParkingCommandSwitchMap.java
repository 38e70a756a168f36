/*
 * Empty abstract type with no members of its own.
 */
package app.statemachine;

public abstract class ParkingCommandSwitchMap {
}
