package app.poi2

import cz.prinenix.api.bff.v1.MapsApi

/**
 * Deletes one favourite place by its id.
 */
class DeleteFavouritePlaceCall(
    private val client: PoiDependencies,
    private val placeId: String,
) {
    suspend fun call() = client.settings.loadNext<MapsApi>().let {
        it.deleteFavouritePlace(placeId)
    }

    /** The place this call names, loaded by the same id over the same client (PlaceByIdLoader's load). */
    fun placeDetailCall(): PlaceDetailByIdCall = PlaceDetailByIdCall(client, placeId)
}
