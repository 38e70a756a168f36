package app.pins

import app.charging5.FlowDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinCollector(private val source: Flow<*>, private val filter: PinFilter) {

    /**
     * Each element of source goes to a FlowDispatcher built from the collector and filter.
     */
    suspend fun collectInto(collector: FlowCollector<Any?>) =
        source.collect(FlowDispatcher(25, collector, filter))
}
