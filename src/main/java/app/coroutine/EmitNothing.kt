/*
 * Emits a single null value into whatever collector it is given.
 */
package app.coroutine

import kotlinx.coroutines.flow.FlowCollector

class EmitNothing {
    suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        flowCollector.emit(null)
    }
}
