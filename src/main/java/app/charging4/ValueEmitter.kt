/*
 * Emits a single null into the given flow collector.
 */
package app.charging4

import kotlinx.coroutines.flow.FlowCollector

suspend fun ValueEmitter(value: FlowCollector<Any?>) {
    value.emit(null)
}
