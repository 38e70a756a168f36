/*
 * Searches dealers for a text query, using the first location the provider emits, which may be
 * null. A loader built from the data source, the query and that location is passed to the API's
 * fetch together with a mapper from the raw response to dealer models, and fetch's outcome is
 * returned unchanged.
 */
package app.booking3

import android.location.Location
import app.action.ReadBAction
import app.action3.FlowHelper
import app.action3.SuspendHandler
import kotlinx.coroutines.flow.first
import app.services2.DealerQueryLoader
import app.services2.TripDataSource
import app.location.GeoLocation
import app.screens2.toDealers
import cz.prinenix.api.bff_test_drive.v2.TestDriveDealersResponseDto

class QuerySearcher(
    private val remote: ViewModelHost,
    private val provider: ReadBAction
) : SuspendHandler<String, Any?> {
    override suspend fun handle(params: String): Any? = searchQuery(params)

    suspend fun searchQuery(query: String): Any? {
        val locationFlow = FlowHelper.asFlow(provider)
        val location = locationFlow.first() as Location?
        val locationSource = remote as TripDataSource
        val execution = DealerQueryLoader(locationSource, query, location)
        // The dealers of the response are mapped to the app's test-drive dealer models.
        val action = { body: Any? -> (body as TestDriveDealersResponseDto).toDealers() }
        val dealerSearch = locationSource.api.fetch(execution::load, action, null)
        return dealerSearch
    }
}
