package app.collect

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of a mapped flow: each value goes through [transform], a suspending function
 * compiled as (value, continuation), and its result goes to [downstream]. CollectingBlock passes
 * kind 3 and CollectWithHandler kind 4; both map.
 */
class TransformCollector(
    private val downstream: FlowCollector<Any>,
    private val transform: (Any?, Any?) -> Any,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val result = suspendCoroutineUninterceptedOrReturn<Any> { transform(value, it) }
        downstream.emit(result)
    }
}
