package app.velmetro.flow

import app.action3.SuspendHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.Continuation

/**
 * The discover feed's reload, which [ValidationFlow] runs under the store's lock when the stored feed is no longer
 * valid: the feed is loaded through its [DataFlowMapper] to the end, each of the load's events stored on the way.
 */
class CommissionWithSpecs(private val validationFlow: ValidationFlow) : suspend () -> Unit {

    /** The Java form (ValidationFlow), with the empty continuation slot of the lambda it was. */
    constructor(validationFlow: ValidationFlow, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(validationFlow)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() {
        ((validationFlow.mapper as SuspendHandler<Unit, Any?>).handle(Unit) as Flow<Any?>).collect()
    }
}
