/*
 * Emits one null into the collector and suspends until it is accepted.
 */
package app.charging4

import kotlinx.coroutines.flow.FlowCollector

suspend fun emitFlowCoroutine(flowCollector: FlowCollector<Any?>) {
    flowCollector.emit(null)
}
