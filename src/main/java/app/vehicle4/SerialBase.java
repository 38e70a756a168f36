/*
 * Empty abstract base with no members of its own.
 */
package app.vehicle4;

public abstract class SerialBase {
}
