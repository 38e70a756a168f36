/*
 * Collects the upstream flow through a TransformCollector that applies transform and forwards
 * results to the given collector, passing 3.
 */
package app.power

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.collect.TransformCollector

class CollectingBlock(
    private val upstream: Flow<Any?>,
    private val transform: (Any?, Any?) -> Any
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        upstream.collect(TransformCollector(collector as FlowCollector<Any>, transform, 3))
    }
}
