package app.flow8

import app.collect.FlowCollector

internal class PoiEmitSuspend(
    private val collector: FlowCollector<Any?>
) {
    suspend fun invoke() {
        collector.emit(null)
    }
}
