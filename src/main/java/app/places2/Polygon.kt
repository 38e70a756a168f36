package app.places2

/**
 * The same shape as LineString. Only the type distinguishes an area from a line.
 */
data class Polygon(
    val locations: List<String>,
    val parkingType: ParkingType
) : Marker
