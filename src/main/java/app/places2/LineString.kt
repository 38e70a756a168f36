package app.places2

/**
 * The locations are kept as strings, and the list may be empty. It is tagged with a parking type.
 */
data class LineString(
    val locations: List<String>,
    val parkingType: ParkingType
) : Marker
