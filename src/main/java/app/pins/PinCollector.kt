package app.pins

import app.charging5.FlowDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinCollector(private val source: Flow<*>, private val filter: DataLoader) : suspend (FlowCollector<Any?>) -> Unit {
    // DataLoader builds it as the body of flow { }, with a trailing completion argument in the middle.
    constructor(source: Flow<*>, completion: Continuation<*>?, loader: DataLoader) : this(source, loader)

    override suspend fun invoke(collector: FlowCollector<Any?>) = collectInto(collector)

    /**
     * Each element of source goes to a FlowDispatcher built from the collector and filter.
     */
    suspend fun collectInto(collector: FlowCollector<Any?>) =
        source.collect(FlowDispatcher(25, collector, filter))
}
