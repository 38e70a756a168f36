package app.combine

import app.flow3.SuccessResult
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * Combines the [flows] (kotlinx `combine` over an array): emits, whenever one source emits, the latest
 * value of every source in the array's order, once each source has produced a value. [kind] is the
 * tag the merged combine class carried to pick its transform (1: FeatureGateBuilder's feature
 * sources, 2: VehicleDashboardFactory's seven dashboard sources). Kind 1 gives the newest car-captured time of the
 * car's feature sources (each a SuccessResult of its status's timestamp, null before it has loaded, null for a feature
 * the car lacks), as its reader takes it (VehicleViewModel's last update, StateCollector kind 11), none while no
 * source has one (assumption: the transform is not in the tree); kind 2's is not in the tree either, so it hands the
 * values on as a list (assumption).
 */
class CombinedFlow(
    private val flows: Array<out Flow<*>>,
    private val kind: Int
) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        if (kind == 1) {
            @Suppress("UNCHECKED_CAST")
            return combine(*flows) { values -> values.mapNotNull { (it as? SuccessResult<*>)?.value as? OffsetDateTime }.maxOrNull() }
                .filterNotNull().collect(collector as FlowCollector<Any?>)
        }
        combine(*flows) { values -> values.toList() }.collect(collector)
    }
}

/** The same merged combine class under the name FeatureGateBuilder imports. */
typealias CombineTransform = CombinedFlow
