package app.places2

import map.overlay.GeoLocation

/** A search by typed text. */
data class QuerySelection(val query: String) : OptionalFeature

/** A location picked on the map. */
data object LocationSelection : OptionalFeature

/** One place picked from the search. */
data class PlaceSelection(val place: SelectedPlace) : OptionalFeature {
    data class SelectedPlace(val position: GeoLocation, val name: String)
}

/** Nothing selected. */
data object EmptySelection : OptionalFeature
