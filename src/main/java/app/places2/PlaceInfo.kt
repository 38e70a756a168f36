package app.places2

import app.travel.TravelData
import map.overlay.GeoLocation

/**
 * A searched or favourite place as the map shows it.
 */
data class PlaceInfo(
    val id: String,
    val name: String,
    val address: Address,
    val formattedAddress: String,
    val location: GeoLocation,
    val travelData: TravelData?,
    val favouritePlaceId: String?
) {
    val placeId: String get() = id
}
