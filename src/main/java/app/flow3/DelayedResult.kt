package app.flow3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The operation requests of [upstream] (a flow of settled results), with [action] run after each
 * request that completed successfully or with a warning; an error passes on as null. [kind] 3 is
 * the only kind that its callers build.
 */
class DelayedResult(
    private val upstream: Flow<*>,
    private val action: suspend () -> Any?,
    private val kind: Int
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TransformingFlow(collector, action as (Any?) -> Any?, kind + 1) as FlowCollector<Any?>)
    }
}
