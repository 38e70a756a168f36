package app.mapscreen

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The body of the flow that the map screen's FlowProvider hands out (Flow2 kind 3): it emits
 * everything the combined provider's flow emits (assumed: a plain pass-through, so that each
 * collection starts the combined flow anew). The continuation slot of its Java form is not used.
 */
class MessagesDependencies(
    private val source: Flow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(source)
}
