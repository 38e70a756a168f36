/*
 * Emits one null into the given collector, suspending until it is taken.
 */
package app.charging4

import kotlinx.coroutines.flow.FlowCollector

class NullEmitFlowCollectorA {
    suspend fun invoke(value: FlowCollector<Any?>) {
        value.emit(null)
    }
}
