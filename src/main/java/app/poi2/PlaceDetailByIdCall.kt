package app.poi2

import cz.prinenix.api.bff_maps.v3.MapsApi

/**
 * Loads one place's detail by its id (a place prediction's or a map place's id), as a plain location.
 */
class PlaceDetailByIdCall(
    private val client: PoiDependencies,
    private val placeId: String,
) {
    suspend fun call() = client.poiSettings.loadNext<MapsApi>().getPlaceDetail(id = placeId, type = "LOCATION")
}
