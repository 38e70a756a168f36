package app.poi2

/**
 * Deletes one favourite place by its id.
 */
class DeleteFavouritePlaceCall(
    private val client: PoiDependencies,
    private val placeId: String,
) {
    suspend fun call() = client.settings.loadNext().let {
        it.deleteFavouritePlace(placeId)
    }
}
