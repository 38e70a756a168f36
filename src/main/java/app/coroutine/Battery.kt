package app.coroutine

import app.flow3.ErrorResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * The made-up name (in this package) for PlanSelector's catch step, built from Java as `Battery(2, null)` (the
 * merged lambda's kind and its continuation slot, not kept): a request that failed with an exception is emitted as its
 * ErrorResult, so the caller sees the failure as a result rather than a thrown exception. Kind 2 is the only kind
 * built (and the only step).
 */
class Battery(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        collector.emit(ErrorResult(cause))
    }
}
