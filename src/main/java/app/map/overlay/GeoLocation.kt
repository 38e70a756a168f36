package app.map.overlay

/** A point on the map under its other name. */
typealias GeoLocation = map.overlay.GeoLocation
