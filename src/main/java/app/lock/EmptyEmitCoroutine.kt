package app.lock

import kotlinx.coroutines.flow.FlowCollector

// Emits a single null value into the collector
class EmptyEmitCoroutine : suspend (FlowCollector<Unit?>) -> Unit {
    /**
     * Emits exactly one null, so collectors receive a value even with nothing to report.
     */
    override suspend fun invoke(collector: FlowCollector<Unit?>) {
        collector.emit(null)
    }
}
