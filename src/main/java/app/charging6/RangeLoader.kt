/*
 * Runs a log load for a code range on the shared dispatcher, and loadRange forwards to handle.
 */
package app.charging6

import app.action3.SuspendHandler
import app.dispatch3.CoroutineConfig
import app.networklog.LoadLogsByCodeRangeFlow
import app.networklog.NetworkLogRepository
import kotlinx.coroutines.withContext

class RangeLoader(private val source: NetworkLogRepository) : SuspendHandler<Pair<Int, Int>, Unit> {
    /** The load under the name its Java continuation resumes. */
    suspend fun loadRange(range: Pair<Int, Int>) = handle(range)

    override suspend fun handle(range: Pair<Int, Int>) {
        withContext(CoroutineConfig.dispatcher) {
            // The pair's first and second values are passed in that order and are not checked, so
            // a reversed pair goes through as it is.
            LoadLogsByCodeRangeFlow(source, range.first, range.second)
        }
    }
}
