/*
 * Emits a single null value into the wrapped flow collector when invoked.
 */
package app.flow8

import kotlinx.coroutines.flow.FlowCollector

internal class PoiEmitSuspend(
    private val collector: FlowCollector<Any?>
) {
    suspend fun invoke() {
        collector.emit(null)
    }
}
