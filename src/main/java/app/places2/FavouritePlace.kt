/*
 * Records a saved place with its location, a charge mode, optional display text and optional
 * travel data.
 */
package app.places2

import map.overlay.GeoLocation
import travel.TravelData

data class FavouritePlace(
    val id: String?,
    val type: ChargeMode,
    val placeId: String,
    val location: GeoLocation,
    val name: String?,
    val address: String?,
    val travelData: TravelData?
)
