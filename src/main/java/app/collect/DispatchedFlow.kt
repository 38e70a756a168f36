package app.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlin.coroutines.Continuation

/** The debounced flow under the name the POI detail flow factory builds it by. */
typealias DistinctFlow = DispatchedFlow

/**
 * The upstream debounced per value: [timeoutMillis] gives each value's timeout in milliseconds (a Long, as the
 * ActionCallbackAdapter timeout step answers); a value is emitted once no newer one came within its timeout.
 */
@OptIn(kotlinx.coroutines.FlowPreview::class)
class DispatchedFlow(
    private val upstream: Flow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val timeoutMillis: (Any?) -> Any?,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.debounce { value -> timeoutMillis(value) as Long }.collect(collector)
    }
}
