package app.climate2

import kotlinx.coroutines.flow.FlowCollector

internal class EmitContinuation2 : suspend (FlowCollector<Any?>) -> Unit {
    constructor()

    /** The form Java callers build it by: arity and completion are unused. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this()

    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Emits a single null value and then completes.
        p1.emit(null)
    }
}
