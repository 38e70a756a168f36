/*
 * Converts the parking-session collector runner into a flow and wraps it with asResultFlow.
 */
package app.vehicle12

import kotlinx.coroutines.CoroutineScope

import app.action3.FlowHelper
import app.collect.FlowUtils
import app.parking2.FlowCollectorRunner
import app.screens2.asResultFlow

class CollectParkingSessionLambda(
    private val parkingSessionFlow: FlowCollectorRunner,
    private val viewModel: StateSink
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The handler receives the values as wrapped by asResultFlow; the invalid-status collector
        // passes its flow on without this wrapping.
        val flow = FlowHelper.toFlow(parkingSessionFlow).asResultFlow()
        FlowUtils.collect(flow, viewModel::collectParkingSession)
    }
}
