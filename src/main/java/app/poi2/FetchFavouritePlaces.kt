/*
 * Requests favourite places from the first loaded MapsApi, sending the query as the VIN and the
 * current coordinates, each null when no location is given.
 */
package app.poi2

import cz.prinenix.api.bff.v1.MapsApi
import map.overlay.GeoLocation

class FetchFavouritePlaces(
    private val service: PoiDependencies,
    private val query: String?,
    private val location: GeoLocation?
) {
    suspend operator fun invoke() = service.settings.loadFirst<MapsApi>()
        .getFavouritePlaces(
            vin = query,
            currentLatitude = location?.latitude,
            currentLongitude = location?.longitude
        )
}
