package app.power

import kotlinx.coroutines.flow.FlowCollector

/**
 * Classes for Flow operator implementations
 */

class NullEmitter : suspend (FlowCollector<Any?>) -> Unit {
    constructor()

    /** The form Java callers build it by (an onStart action): arity and completion are unused. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this()

    /**
     * Emits a single null value to the collector and nothing more.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
