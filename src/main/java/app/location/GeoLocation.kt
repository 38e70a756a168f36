package app.location

/** A point on the map under its other name. */
typealias GeoLocation = map.overlay.GeoLocation
