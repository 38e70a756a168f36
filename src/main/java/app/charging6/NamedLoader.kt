/*
 * Runs a string-keyed log load on the shared dispatcher, and loadByKey forwards straight to
 * handle. Inside withContext, handle builds a LoadLogsByStateFlow from the repository and key, and
 * it returns only when that block has finished.
 */
package app.charging6

import app.action3.SuspendHandler
import app.dispatch3.CoroutineConfig
import app.networklog.LoadLogsByStateFlow
import app.networklog.NetworkLogRepository
import kotlinx.coroutines.withContext

class NamedLoader(private val source: NetworkLogRepository) : SuspendHandler<String, Unit> {
    /** The load under the name its Java continuation resumes. */
    suspend fun loadByKey(key: String) = handle(key)

    override suspend fun handle(key: String) {
        withContext(CoroutineConfig.dispatcher) {
            LoadLogsByStateFlow(source, key)
        }
    }
}
