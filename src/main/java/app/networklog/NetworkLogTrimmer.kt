package app.networklog

import app.dispatch3.CoroutineConfig
import kotlinx.coroutines.withContext

class NetworkLogTrimmer(private val store: NetworkLogRepository) {
    // Once more than 300 logs are stored, the oldest are deleted and the list is published again.
    suspend fun trim() {
        // The count and the delete each call loadNext(), so they run as two separate queries and
        // rows inserted in between are not covered by the check.
        val numberOfLogs = store.database.loadNext<NetworkLogDao>().getNumberOfLogs()
        if (numberOfLogs > 300) {
            store.database.loadNext<NetworkLogDao>().deleteOldestLogs()
            // Publishing runs on CoroutineConfig.dispatcher, so callers of trim see the new list
            // only after the emit returns.
            withContext(CoroutineConfig.dispatcher) {
                LoadAllLogsFlow(store).run()
            }
        }
    }
}
