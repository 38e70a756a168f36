package app.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines the [flows] (kotlinx `combine` over an array): emits, whenever one source emits, the latest
 * value of every source in the array's order, once each source has produced a value. [kind] is the
 * tag the merged combine class carried to pick its transform (1: FeatureGateBuilder's feature
 * sources, 2: VehicleDashboardFactory's seven dashboard sources); both callers' transforms are not in
 * the tree, so every kind hands the values on as a list (assumption).
 */
class CombinedFlow(
    private val flows: Array<out Flow<*>>,
    private val kind: Int
) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        combine(*flows) { values -> values.toList() }.collect(collector)
    }
}

/** The same merged combine class under the name FeatureGateBuilder imports. */
typealias CombineTransform = CombinedFlow
