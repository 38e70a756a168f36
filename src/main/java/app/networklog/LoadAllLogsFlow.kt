/*
 * Emits the rows from getLogs, each mapped by toChargingSession, to the repository's logFlow.
 */
package app.networklog

import app.ui9.toChargingSession

class LoadAllLogsFlow(private val store: NetworkLogRepository) {
    suspend fun run() {
        store.logFlow.emit(store.database.loadNext<NetworkLogDao>().getLogs().map { toChargingSession(it) })
    }
}
