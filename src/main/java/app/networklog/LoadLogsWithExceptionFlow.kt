/*
 * Emits the DAO's getLogsWithException rows, mapped by toChargingSession, into the repository's
 * logFlow.
 */
package app.networklog

import app.ui9.toChargingSession

class LoadLogsWithExceptionFlow(private val store: NetworkLogRepository) {
    suspend fun run() {
        store.logFlow.emit(store.database.loadNext<NetworkLogDao>().getLogsWithException().map { toChargingSession(it) })
    }
}
