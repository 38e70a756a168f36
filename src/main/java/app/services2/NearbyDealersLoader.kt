/*
 * Fetches dealers near fixed coordinates from the test drive API that the store's loadNext
 * returns, leaving searchQuery at its default.
 */
package app.services2

import cz.prinenix.api.bff_test_drive.v2.TestDriveApi

class NearbyDealersLoader(
    private val client: TripDataSource,
    private val lat: Double,
    private val lng: Double
) {
    suspend fun load(): Any? {
        val dealers = client.store.loadNext() as TestDriveApi
        val dc = dealers.getDealers(
            latitude = lat,
            longitude = lng
        )
        return dc
    }
}
