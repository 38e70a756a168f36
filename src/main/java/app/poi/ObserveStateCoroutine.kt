/*
 * Turns the gate's source into a flow and collects it with a ParkingMapCollector wrapped in an
 * IndexedFlowCollector, suspending until the flow ends or is cancelled.
 */
package app.poi

import app.action3.FlowHelper
import app.mapplaces.flow.ParkingMapCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

public class ObserveStateCoroutine(
    public val gate: PayToFuelGate,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sourceFlow = FlowHelper.asFlow(this.gate.source) as Flow<Any?>
        val collector = IndexedFlowCollector(ParkingMapCollector(this.gate, 1), 13)
        sourceFlow.collect(collector)
    }
}
