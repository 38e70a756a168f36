/*
 * Fetches a place from the v1 MapsApi using one location's coordinates plus an optional second
 * location, whose latitude and longitude are sent as null when it is absent.
 */
package app.poi2

import cz.prinenix.api.bff.v1.MapsApi
import map.overlay.GeoLocation

class GetPlaceCall(
    private val client: PoiDependencies,
    private val location: GeoLocation,
    private val otherLocation: GeoLocation?,
) {
    suspend fun call() = client.settings.loadNext<MapsApi>().let {
        it.getPlace(
            location.latitude,
            location.longitude,
            otherLocation?.latitude,
            otherLocation?.longitude,
        )
    }
}
