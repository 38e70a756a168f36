package app.flows

import app.cache4.CacheStates
import app.error.EmptyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow mapping each value of [upstream] to a status ([kind] picks the mapping; R8 merged several such maps):
 * 19 is the cache store's state (app.cache4 CacheValueSupplier kind 0): loading ([CacheStates.LOADING]) while its
 * page state is still [EmptyState], else idle ([CacheStates.IDLE]). Other kinds have no mapping here and throw.
 */
class StatusMappingFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            19 -> upstream.collect { value ->
                collector.emit(if (value === EmptyState.INSTANCE) CacheStates.LOADING else CacheStates.IDLE)
            }
            else -> throw IllegalStateException("StatusMappingFlow has no kind $kind")
        }
    }
}
