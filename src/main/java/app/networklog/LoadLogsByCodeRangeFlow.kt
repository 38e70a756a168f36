/*
 * Runs the DAO's getLogsForCodeRange query with minCode and maxCode, maps each row with
 * toChargingSession, and emits the list to logFlow.
 */
package app.networklog

import app.ui9.toChargingSession

class LoadLogsByCodeRangeFlow(private val store: NetworkLogRepository, private val minCode: Int, private val maxCode: Int) {
    suspend fun run() {
        store.logFlow.emit(
            store.database.loadNext<NetworkLogDao>()
                .getLogsForCodeRange(minCode, maxCode)
                .map { toChargingSession(it) }
        )
    }
}
