package app.timer

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/**
 * Runs [action] on the collector every [interval] milliseconds, after an optional [initialDelay],
 * for as long as the collecting coroutine stays active.
 */
class PeriodicCollector(
    private val initialDelay: Long?,
    private val action: suspend (FlowCollector<Any?>) -> Unit,
    private val interval: Long,
) : Flow<Any?> {

    /**
     * The initial delay runs once; each later pass runs action then waits interval, so interval
     * 1000 with action taking 200 gives about 1200 ms between starts.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        initialDelay?.let { delay(it) }
        while (currentCoroutineContext().isActive) {
            action(collector)
            delay(interval)
        }
    }
}
