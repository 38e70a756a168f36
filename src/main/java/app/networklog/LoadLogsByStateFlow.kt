/*
 * Emits logs for requestState, a name string like the ones InsertNetworkLogJob stores, to logFlow
 * after toChargingSession.
 */
package app.networklog

import app.ui9.toChargingSession

class LoadLogsByStateFlow(private val store: NetworkLogRepository, private val requestState: String) {
    suspend fun run() {
        store.logFlow.emit(store.database.loadNext<NetworkLogDao>().getLogsByState(requestState).map { toChargingSession(it) })
    }
}
