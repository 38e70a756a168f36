/*
 * Collects the source flow through a FlowDispatcher built from 27, the target collector and the
 * filter flow.
 */
package flow

import app.charging5.FlowDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PinFilterCollector(private val source: Flow<*>, private val filter: Flow<*>) {

    suspend fun collectInto(collector: FlowCollector<Any?>) =
        source.collect(FlowDispatcher(27, collector, filter))
}
