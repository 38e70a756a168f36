/*
 * Runs the exception-log load on the shared dispatcher. Unlike the other loaders here, handle both
 * builds the LoadLogsWithExceptionFlow and calls run on it inside withContext, so it returns only
 * after run completes.
 */
package app.charging6

import app.action3.SuspendHandler
import app.dispatch3.CoroutineConfig
import app.networklog.LoadLogsWithExceptionFlow
import app.networklog.NetworkLogRepository
import kotlinx.coroutines.withContext

class SyncLoader(private val source: NetworkLogRepository) : SuspendHandler<Unit, Unit> {
    /** The sync under the name its Java continuation resumes. */
    suspend fun sync() = handle(Unit)

    override suspend fun handle(value: Unit) {
        withContext(CoroutineConfig.dispatcher) {
            LoadLogsWithExceptionFlow(source).run()
        }
    }
}
