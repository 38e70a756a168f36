/*
 * Acts as a flow's body. It collects the wrapped flow through a ProcessingCollector built with
 * kind 19, the downstream collector and the given combine action.
 */
package map.poi

import app.flow15.ProcessingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PoiSelectionCollector(
    private val flow: Flow<Any?>,
    private val collector: CombineFlowAction,
) : suspend (FlowCollector<Any?>) -> Unit {
    /** As a flow's body (`app.collect.Flow2` kind 3): [collectInto] the flow's collector. */
    override suspend fun invoke(downstream: FlowCollector<Any?>) = collectInto(downstream)

    suspend fun collectInto(downstream: FlowCollector<Any?>) {
        // Suspends until the wrapped flow stops emitting.
        flow.collect(
            ProcessingCollector(19, downstream, collector),
        )
    }
}
