/*
 * Gets a flow from the provider through FlowHelper and collects it into a StateUpdateCollector2
 * for the view model.
 */
package app.charging4

import app.action3.FlowHelper
import app.zensania.ConsentFlowProvider

suspend fun collectChargingFlow(
    chargingPlanProvider: ConsentFlowProvider,
    viewModel: ChargingPlanViewModel,
) {
    FlowHelper.invoke(chargingPlanProvider)
        .collect(StateUpdateCollector2(viewModel))
}
