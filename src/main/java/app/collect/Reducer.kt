package app.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * The made-up name for the synthetic catch flow (`upstream.catch(handler)`) that PlanSelector builds over its
 * ventilation request: values of [upstream] pass on unchanged, and an exception that ends it goes to [handler], which
 * may emit in its place.
 */
class Reducer(
    private val upstream: Flow<*>,
    private val handler: suspend FlowCollector<Any?>.(Throwable) -> Unit,
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).catch(handler).collect(collector)
    }
}
