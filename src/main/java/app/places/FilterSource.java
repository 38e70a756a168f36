/*
 * Marker type with no members; EmitStateCollector keeps one as its source.
 */
package app.places;

public interface FilterSource {
}
