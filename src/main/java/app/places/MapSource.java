/*
 * Marker type with no members; the places actions cast it to PlaceSelector.
 */
package app.places;

public interface MapSource {
}
