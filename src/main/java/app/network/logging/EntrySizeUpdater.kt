package app.network.logging

import app.dispatch3.CoroutineConfig
import app.network2.MutableNetworkLog
import app.networklog.InsertNetworkLogJob
import app.screens2.copyRecord
import kotlinx.coroutines.withContext

/**
 * Inserts the log entry into the repository and keeps the returned row id.
 */
internal class EntrySizeUpdater(
    private val sourceEntry: MutableNetworkLog,
    private val store: LoggingInterceptor
) {
    /**
     * Stores the returned row id on the entry so that the later flush refers to the same row. The
     * id stays -1 until this runs.
     */
    suspend fun run() {
        val rowId = withContext(CoroutineConfig.dispatcher) { InsertNetworkLogJob(store.logStore, copyRecord(sourceEntry)).run() } as Long
        sourceEntry.networkLogId = rowId
    }
}
