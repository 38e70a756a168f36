/*
 * Empty interface with no members, used only as a type.
 */
package app.actions2;

public interface Command {
}
