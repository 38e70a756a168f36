/*
 * Emits the DAO's logs for serviceLabel, mapped by toChargingSession, to the repository's shared
 * logFlow.
 */
package app.networklog

import app.ui9.toChargingSession

class LoadLogsByServiceFlow(private val store: NetworkLogRepository, private val serviceLabel: String) {
    suspend fun run() {
        store.logFlow.emit(store.database.loadNext<NetworkLogDao>().getLogsByService(serviceLabel).map { toChargingSession(it) })
    }
}
