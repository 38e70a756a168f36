/*
 * Reloads all logs by switching to CoroutineConfig.dispatcher and building a LoadAllLogsFlow from
 * the repository. refresh is the no-argument entry and passes Unit to handle.
 */
package app.charging6

import app.action3.SuspendHandler
import app.dispatch3.CoroutineConfig
import app.networklog.LoadAllLogsFlow
import app.networklog.NetworkLogRepository
import kotlinx.coroutines.withContext

class RefreshLoader(private val source: NetworkLogRepository) : SuspendHandler<Unit, Unit> {
    /** The refresh under the name its Java continuation resumes. */
    suspend fun refresh() = handle(Unit)

    override suspend fun handle(value: Unit) {
        withContext(CoroutineConfig.dispatcher) {
            LoadAllLogsFlow(source)
        }
    }
}
