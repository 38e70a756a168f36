package app.collect

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value with [transform] (a suspend function seen as (value, continuation)) and emits
 * the result to [downstream]. Kinds 3 and 4 both map; the kind only tells the two users apart.
 */
class TransformCollector(
    private val downstream: FlowCollector<Any>,
    private val transform: (Any?, Any?) -> Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val mapped = suspendCoroutineUninterceptedOrReturn<Any> { continuation -> transform(value, continuation) }
        downstream.emit(mapped)
    }
}
