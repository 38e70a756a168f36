/*
 * Emits one null value into the wrapped collector each time invoke runs.
 */
package app.flow8

import kotlinx.coroutines.flow.FlowCollector

internal class StationEmitSuspend(
    private val collector: FlowCollector<Any?>
) {
    suspend fun invoke() {
        collector.emit(null)
    }
}
