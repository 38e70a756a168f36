package app.places.filter

import app.places2.PlaceCategory
import map.overlay.GeoLocation

// What the map search shows for a category filter and a selection (StateMachineLambda kind 21).

/** Results for a typed search text. */
data class QueryResults(val query: String)

/** Results around a location picked on the map. */
data object LocationResults

/** Results for one selected place. */
data class PlaceResults(val position: GeoLocation, val name: String)

/** Nothing selected and no category chosen. */
data object NoResults

/** Places of one category. */
data class CategoryResults(val category: PlaceCategory)
