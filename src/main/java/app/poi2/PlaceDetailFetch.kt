/*
 * Requests one place's detail from the first loaded v3 MapsApi, sending the place type as a string
 * code, the request id as the token and the current coordinates when a location is known.
 */
package app.poi2

import cz.prinenix.api.bff_maps.v3.MapsApi
import app.places2.ChargeMode
import map.overlay.GeoLocation
import java.util.UUID

class PlaceDetailFetch(
    private val service: PlaceDetailService,
    private val location: GeoLocation?,
    private val placeType: ChargeMode,
    private val placeId: String,
    private val requestId: UUID?
) {
    suspend operator fun invoke() = service.apiProvider.loadFirst<MapsApi>()
        .getPlaceDetail(
            id = placeId,
            type = placeType.placeTypeCode(),
            token = requestId,
            currentLatitude = location?.latitude,
            currentLongitude = location?.longitude
        )
}

// Maps the place type to the POI type code expected by the API.
private fun ChargeMode.placeTypeCode(): String = when (ordinal) {
    // The code is chosen by declaration order, so reordering ChargeMode changes what is sent; 0, 1
    // and 10 share LOCATION and any other ordinal throws.
    0, 1, 10 -> "LOCATION"
    2 -> "SERVICE"
    3 -> "CHARGING_STATION"
    4 -> "PARKING"
    5 -> "PAY_PARKING"
    6 -> "PAY_PARKING_ZONE"
    7 -> "GAS_STATION"
    8 -> "PAY_GAS_STATION"
    9 -> "RESTAURANT"
    else -> throw NoWhenBranchMatchedException()
}
