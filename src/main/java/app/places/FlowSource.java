/*
 * Marker type with no members; EventCollector and ProviderAction cast it to PoiEventHolder.
 */
package app.places;

public interface FlowSource {
}
