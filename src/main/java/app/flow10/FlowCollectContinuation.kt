package app.flow10

import kotlin.coroutines.Continuation

import app.climate4.MappingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectContinuation(
    private val source: Flow<Any?>
) : suspend (Any?) -> Unit {
    /** Java's form (a suspend lambda built with its completion, null here): [completion] is not kept. */
    constructor(source: Flow<Any?>, completion: Continuation<*>?) : this(source)

    /** As the collector block of a flow (Flow2 kind 3): [value] is the downstream collector. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?) = invoke(value as FlowCollector<Any?>)


    suspend operator fun invoke(value: FlowCollector<Any?>) {
        // Each value from source passes through MappingCollector, built with 15, before reaching
        // value.
        source.collect(MappingCollector(value, 15))
    }
}
