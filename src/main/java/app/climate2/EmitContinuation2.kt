package app.climate2

import kotlinx.coroutines.flow.FlowCollector

internal class EmitContinuation2 : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Emits a single null value and then completes.
        p1.emit(null)
    }
}
