package app.collect

import app.flow3.ErrorResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value with [transform] (a suspend function seen as (value, continuation)) and emits
 * the result to [downstream] (kind 4, CollectWithHandler); kind 3 (CollectingBlock, the use cases' state flow) hands
 * only errors to [transform] and passes every value on.
 */
class TransformCollector(
    private val downstream: FlowCollector<Any>,
    private val transform: (Any?, Any?) -> Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 3) {
            // The use cases' state flow (createStateFlow, CollectingBlock): [transform] is the use case's error step
            // (a suspend (ErrorResult) -> Unit), so only an ErrorResult goes to it, and every value is passed on.
            if (value is ErrorResult) suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> transform(value, continuation) }
            @Suppress("UNCHECKED_CAST")
            (downstream as FlowCollector<Any?>).emit(value)
            return
        }
        val mapped = suspendCoroutineUninterceptedOrReturn<Any> { continuation -> transform(value, continuation) }
        downstream.emit(mapped)
    }
}
