/*
 * Abstract base with one member, label(), which each concrete subclass must supply as a String.
 */
package app.vehicle.backup2;

public abstract class NamedItem {
    public abstract String label();
}
