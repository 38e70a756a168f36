package app.location3

/** A point on the map under its other name. */
typealias GeoLocation = map.overlay.GeoLocation
