package app.charging4

import app.collect.FlowCollector

/**
 * Emits a single null value and returns once the collector has handled it.
 */
suspend fun emitFlowCoroutine(flowCollector: FlowCollector<Any?>) {
    flowCollector.emit(null)
}
