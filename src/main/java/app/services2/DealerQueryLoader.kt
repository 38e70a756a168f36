/*
 * Loads dealers from the test drive API returned by repo.store.loadNext(), passing an optional
 * search query and optional coordinates; a null GeoLocation sends null latitude and longitude.
 */
package app.services2

import app.location.GeoLocation
import cz.prinenix.api.bff_test_drive.v2.TestDriveApi

class DealerQueryLoader(
    private val repo: TripDataSource,
    private val query: String?,
    private val coordinates: GeoLocation?
) {
    suspend fun load(): Any? {
        val api = repo.store.loadNext() as TestDriveApi
        val latitude = coordinates?.latitude?.toDouble()
        val longitude = coordinates?.longitude?.toDouble()
        return api.getDealers(
            searchQuery = query,
            latitude = latitude,
            longitude = longitude
        )
    }
}
