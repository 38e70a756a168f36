/*
 * Collects the upstream flow into downstream through a MappingFlowCollector wrapping it with the
 * argument 1.
 */
package charging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.genx.mapping.MappingFlowCollector

class ChargingCollector(
    private val upstream: Flow<Any?>,
) {
    suspend fun collect(downstream: FlowCollector<Any?>) {
        upstream.collect(MappingFlowCollector(downstream, 1))
    }
}
