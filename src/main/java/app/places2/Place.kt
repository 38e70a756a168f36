/*
 * A basic place with id, name and formatted address, whose structured address, location, travel
 * data and favourite link may be absent.
 */
package app.places2

import travel.TravelData
import map.overlay.GeoLocation

data class Place(
    val id: String,
    val name: String,
    val address: Address?,
    val formattedAddress: String,
    val location: GeoLocation?,
    val travelData: TravelData?,
    val favouritePlaceId: String?,
)
