package map.overlay

/**
 * A point on the map in degrees.
 */
data class GeoLocation(
    val latitude: Double,
    val longitude: Double
)
