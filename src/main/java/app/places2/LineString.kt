package app.places2

import map.overlay.GeoLocation

/**
 * The locations are points of the map, and the list may be empty. It is tagged with a parking type.
 */
data class LineString(
    val locations: List<GeoLocation>,
    val parkingType: ParkingType
) : Marker
