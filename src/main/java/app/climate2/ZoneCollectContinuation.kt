package app.climate2

import kotlin.coroutines.Continuation
import app.flow.transform.CollectorWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ZoneCollectContinuation(
    private val upstream: Flow<Any?>,
) : suspend (FlowCollector<Any?>) -> Unit {
    /** The form Java builds it by, with a trailing completion (unused: the block is not a running coroutine). */
    constructor(upstream: Flow<Any?>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(upstream)

    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Forwards every upstream value into the given collector through a wrapper built with tag
        // 11.
        upstream.collect(CollectorWrapper(p1, 11))
    }
}
