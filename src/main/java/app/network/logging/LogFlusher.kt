/*
 * Runs the sender job on the entry's record and then the trimmer job, each on
 * CoroutineConfig.dispatcher.
 */
package app.network.logging

import app.dispatch3.CoroutineConfig
import app.network2.MutableNetworkLog
import app.networklog.NetworkLogSender
import app.networklog.NetworkLogTrimmer
import app.screens2.copyRecord
import kotlinx.coroutines.withContext

/**
 * Hands the finished log entry to the repository jobs.
 */
internal class LogFlusher(
    private val entry: MutableNetworkLog,
    private val store: LoggingInterceptor
) {
    suspend fun run() {
        // The two withContext calls run in sequence, so trimming starts only after submit returns.
        withContext(CoroutineConfig.dispatcher) { NetworkLogSender(store.logStore, copyRecord(entry)).submit() }
        withContext(CoroutineConfig.dispatcher) { NetworkLogTrimmer(store.logStore).trim() }
    }
}
