package app.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the [flows] (kotlinx `combine` over an array): emits, whenever one source emits, the latest
 * value of every source in the array's order, once each source has produced a value. [kind] is the
 * tag the merged combine classes carried to pick their transform; the transform known here
 * (kind 1, FeatureGateBuilder's feature sources) hands the values on as a list.
 */
class CombineTransform(
    private val flows: Array<out Flow<Any?>>,
    private val kind: Int
) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        combine(*flows) { values -> values.toList() }.collect(collector)
    }
}
