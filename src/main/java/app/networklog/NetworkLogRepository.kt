/*
 * Reads network logs from the database and exposes the current log list as a read-only state flow
 * over an internal mutable one.
 */
package app.networklog

import app.collect.Flow2
import app.collect.FlowUtils
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.loader.Loader
import app.network2.NetworkLog
import app.ui9.toChargingSession

class NetworkLogRepository(val database: Loader) {

    internal val logFlow = FlowUtils.mutableStateFlow<List<NetworkLog>>(emptyList())
    @JvmField val sharedLogFlow: StateFlow<List<NetworkLog>> = logFlow.asStateFlow()

    suspend fun getNetworkLog(id: Long): Flow2<NetworkLog?> {
        // Fetches the DAO through the loader and maps the row with toChargingSession; logFlow is
        // neither read nor updated here.
        val networkLog = database.loadNext<NetworkLogDao>().getById(id)?.let { toChargingSession(it) }
        // Wraps the looked-up log, or null when no row exists, in a flow.
        return Flow2(networkLog, 2)
    }

}
