/*
 * Combines the climate status flow with three connectivity flows and feeds each combined value to
 * processActions through a branch-0 ClimateEventCollector.
 */
package app.climate4

import app.climate6.CommissionSpec
import app.heating.CombineLambda
import kotlinx.coroutines.flow.combine

class ClimateStateCollector(
    private val viewModel: AirConditionerViewModel,
) {
    suspend fun collect() {
        // Read once, so a later change of this flag does not re-subscribe the status flow while
        // collect runs.
        val isFireAndForgetEnabled = (viewModel.getState() as ClimateScreenState).isFireAndForgetEnabled
        val statusFlow = viewModel.statusSource.observe(isFireAndForgetEnabled)
        val airConditioning = CommissionSpec.AirConditioning
        val connectivity = viewModel.connectivity
        Eu.F_2.o(
            combine(statusFlow, connectivity.buildFlow(airConditioning), connectivity.buildFlow(CommissionSpec.WindowHeating), connectivity.buildFlow(CommissionSpec.SetTargetTemperature), CombineLambda(5, null, 3))
        ).collect(ClimateEventCollector(viewModel, 0))
    }
}
