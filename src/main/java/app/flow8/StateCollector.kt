/*
 * handle ignores its Unit value and calls collectState, which wraps the ChargingFlowAction as a
 * flow through FlowHelper and collects it with a ServiceSearchSuspend given this collector.
 */
package app.flow8

import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.action5.ActionExecutor
import app.collect.FlowUtils
import app.map.ReadValueGetter
import app.places.ChargingFlowAction

class StateCollector(
    val repository: ChargingFlowAction,
    val store: ReadValueGetter,
    val settings: ActionExecutor
) : SuspendHandler<Unit, Unit> {

    override suspend fun handle(value: Unit) {
        collectState()
    }

    suspend fun collectState() {
        FlowUtils.collect(
            FlowHelper.asFlow(repository),
            ServiceSearchSuspend(this)
        )
    }
}
