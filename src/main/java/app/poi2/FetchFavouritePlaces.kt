package app.poi2

import map.overlay.GeoLocation

class FetchFavouritePlaces(
    private val service: PoiDependencies,
    private val query: String?,
    private val location: GeoLocation?
) {
    /**
     * Query and location are both optional and are passed through as null when absent.
     */
    suspend operator fun invoke() = service.settings.getApi()
        .getFavouritePlaces(
            searchQuery = query,
            latitude = location?.latitude,
            longitude = location?.longitude
        )
}
