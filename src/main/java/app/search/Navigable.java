/*
 * Marker type with no members; the navigation producers cast it to Navigator.
 */
package app.search;

public interface Navigable {
}
