package app.lock

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// Emits a single null value into the collector
class EmptyEmitCoroutine : suspend (FlowCollector<Unit?>) -> Unit {
    constructor()

    /** Java's form of the compiled lambda ([arity] and the completion slot are not needed). */
    constructor(arity: Int, completion: Continuation<*>?) : this()

    /**
     * Emits exactly one null, so collectors receive a value even with nothing to report.
     */
    override suspend fun invoke(collector: FlowCollector<Unit?>) {
        collector.emit(null)
    }
}
