/*
 * Marker type with no members; the filter actions cast it to PoiFilterViewModel.
 */
package app.places;

public interface StateHolderSource {
}
