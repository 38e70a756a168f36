package app.booking3

import app.action.ReadBAction
import app.action3.FlowHelper
import app.action3.SuspendHandler
import kotlinx.coroutines.flow.first
import app.services2.DealerQueryLoader
import app.services2.TripDataSource

class QuerySearcher(
    private val remote: ViewModelHost,
    private val provider: ReadBAction
) : SuspendHandler<String, Any?> {
    override suspend fun handle(params: String): Any? = searchQuery(params)

    suspend fun searchQuery(query: String): Any? {
        val locationFlow = FlowHelper.resolve(provider)
        // Only the first emitted location is used; the search does not follow later location
        // updates.
        val location = locationFlow.first() as GeoLocation
        val locationSource = remote as TripDataSource
        val execution = DealerQueryLoader(locationSource, query, location)
        // The 25 is passed as given to the module initializer that goes with the dealer query.
        val action = ModuleInitializer(25)
        val dealerSearch = locationSource.api.execute(execution, action, null)
        return dealerSearch
    }
}
