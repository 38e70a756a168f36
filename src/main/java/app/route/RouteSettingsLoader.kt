package app.route

import app.background.BackgroundTask
import app.poi.IndexedFlowCollector
import app.ui10.RoomSqlStatement

class RouteSettingsLoader(private val repository: RouteRepository) : suspend (Eu.j) -> Unit {
    /**
     * Reads the single stored row from route_settings. The query observes that table, so the flow
     * emits again whenever the settings are written.
     */
    override suspend fun invoke(collector: Eu.j) {
        val dao = repository.databaseProvider.loadNext()
        val query = RoomSqlStatement.acquire(0, "SELECT * FROM route_settings LIMIT 1")
        val tables = arrayOf("route_settings")
        val callable = BackgroundTask(8, dao, query, false)
        val settings = Eu.l_2(k4.d_2(false, dao.database, tables, callable, null), 3)
        // Checks that the collector is still active before collecting the stored settings.
        Eu.F_2.r(collector)
        settings.collect(IndexedFlowCollector(collector, 29))
    }
}
