package app.location3

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one null value into any collector.
 */
object NullEmitter {
    suspend fun emitNull(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
