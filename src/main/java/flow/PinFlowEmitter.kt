/*
 * Emits one null value, which PinsRefresher uses as its onStart seed.
 */
package flow

import kotlinx.coroutines.flow.FlowCollector

class PinFlowEmitter {

    suspend fun emit(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
