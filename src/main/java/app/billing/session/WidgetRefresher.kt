/*
 * Streams the first row of the widget table into a caller's collector. It builds a one-row Room
 * query, wraps it with the DAO's database in a QueryFlow tied to that table, and forwards its
 * emissions through emitAll.
 */
package app.billing.session

import app.background.BackgroundTask
import app.collect.Flow2
import kotlinx.coroutines.flow.FlowCollector
import app.collect.FlowUtils
import app.ui10.RoomSqlStatement
import database.QueryFlow

class WidgetRefresher(private val repository: FeedRepository) {
    // Emits the stored widget into the collector and keeps observing the "widget" table.
    suspend fun refresh(collector: FlowCollector<Any?>) {
        val dao = repository.source.loadNext()
        val query = RoomSqlStatement.acquire(0, "SELECT * FROM widget LIMIT 1")
        val tables = arrayOf("widget")
        val task = BackgroundTask(23, dao, query, false)
        val queryFlow = QueryFlow(false, dao.database, tables, task, null)
        FlowUtils.emitAll(Flow2(queryFlow, 3), collector)
    }
}
