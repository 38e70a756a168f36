/*
 * Toggles one plan. It sends an event named after the plan's switch, then loads the plan list with
 * that plan's enabled flag replaced and hands the result to ListUpdateCollector.
 */
package app.climate4

import app.charging4.ConnectionMessageFactory
import app.ui9.StateUpdater

class PlanSwitchHandler(
    private val viewModel: HeaterViewModel,
    private val planId: Long,
    private val enabled: Boolean) {
    suspend fun switch() {
        // Every id other than 1 reports under the plan 2 switch name.
        StateUpdater.sendEvent(viewModel, ConnectionMessageFactory(if (planId == 1L) "air_conditioning_plans_card_plan_1_switch" else "air_conditioning_plans_card_plan_2_switch", 1, enabled))
        viewModel.analytics.loadVehicles(viewModel.getState().planning.map { timer ->
            var item = timer
            if (item.id == planId) {
                item = item.copy(enabled = enabled)
            }
            item
        }).collect(ListUpdateCollector(viewModel, planId, enabled))
    }
}
