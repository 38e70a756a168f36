/*
 * Empty interface with no members, used only as a type.
 */
package app.places2;

public interface Marker {
}
