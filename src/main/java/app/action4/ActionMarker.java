/*
 * Declares an empty marker interface with no methods for types to implement.
 */
package app.action4;

public interface ActionMarker {
}
