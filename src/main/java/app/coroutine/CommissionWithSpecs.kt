package app.coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * StatusProvider's flow body (Flow2 kind 3): the selected vehicle's climate flow (ClimateFlowProvider), passed on as
 * it comes.
 * Assumption: the body only re-emits the produced flow; nothing in the callers maps or filters its values.
 */
class CommissionWithSpecs(private val upstream: Flow<*>) : suspend (FlowCollector<Any?>) -> Unit {

    /** The Java form (StatusProvider), with the empty continuation slot of the lambda it was. */
    constructor(upstream: Flow<*>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(upstream)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(upstream)
    }
}
