/*
 * Marker type with no members; the map actions cast it to Navigator.
 */
package app.places;

public interface MapStateSource {
}
