package map.overlay

/**
 * A marker on the map: clustered markers are grouped with their neighbours, and the layer puts it
 * above or below the others.
 */
sealed class RouteStop(
    open val clustered: Boolean,
    val layer: OverlayLayer
) {
    abstract val id: String
    abstract val location: GeoLocation
}

/** A vehicle marker under its other name. */
typealias Vehicle2 = Vehicle

/** A marker under its other name. */
typealias Pin = RouteStop
