/*
 * Produces the stored route settings as a flow. It queries the route_settings table for at most
 * one row through a Room flow, which reruns the query whenever that table changes. The results are
 * forwarded to the given collector.
 */
package app.route

import app.background.BackgroundTask
import app.poi.IndexedFlowCollector
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class RouteSettingsLoader(private val repository: RouteRepository) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val dao = repository.databaseProvider.loadNext<RouteDatabaseHolder>()
        // The query has no bind arguments, so the argument count is 0.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM route_settings LIMIT 1", 0)
        val tables = arrayOf("route_settings")
        val callable = BackgroundTask(8, dao, query, false)
        val settings = CoroutinesRoom.createFlow(dao.database, false, tables, callable)
        // Checks that the collector is still active before collecting the stored settings.
        currentCoroutineContext().ensureActive()
        settings.collect(IndexedFlowCollector(collector, 29))
    }
}
