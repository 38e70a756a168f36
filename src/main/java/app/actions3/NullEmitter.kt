package app.actions3

import kotlinx.coroutines.flow.FlowCollector

class NullEmitter() : suspend (FlowCollector<Any?>) -> Unit {

    /** The form the Java flows build it by (arity, completion), as the onStart step ChainedFlow runs. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this()

    /**
     * Emits a single null so downstream collectors get a value without waiting on real data.
     */
    override suspend fun invoke(
        collector: FlowCollector<Any?>
    ) = with(collector) {
        emit(null)
    }
}
