package app.places2

/**
 * The place that the map search selected (what `app.poi2.PlaceSelector` holds): any
 * [OptionalFeature] (a searched place or service partner, a location picked on the map, a query).
 */
typealias SearchedPlace = OptionalFeature
