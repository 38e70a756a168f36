package app.departures

import kotlin.coroutines.Continuation
import app.flow.transform.CollectorWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EmitDepartureContinuation(
    private val upstream: Flow<Any?>,
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form Java builds it by, with a trailing completion (unused: the block is not a running coroutine). */
    constructor(upstream: Flow<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(upstream)

    /**
     * Forwards every upstream value into the collector through a wrapper built with tag 13.
     */
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        upstream.collect(CollectorWrapper(p1, 13))
    }
}
