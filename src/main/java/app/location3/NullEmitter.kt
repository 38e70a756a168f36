package app.location3

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Emits one null value into any collector.
 * As a flow's start step (`suspend FlowCollector.() -> Unit`, built from Java as `new NullEmitter(arity, completion)`),
 * a null comes first.
 */
class NullEmitter(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = emitNull(collector)

    suspend fun emitNull(collector: FlowCollector<Any?>) {
        collector.emit(null)
    }
}
