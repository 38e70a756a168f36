/*
 * Copies three capability flags of the car into the climate screen state, then runs
 * SubscriptionUiModel for the same view model inside coroutineScope.
 */
package app.climate4

import app.ui10.hasCapability
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.coroutineScope

class ClimateStateUpdater(
    private val viewModel: ClimateScreenViewModel,
) {
    suspend operator fun invoke(capabilities: Capabilities) {
        val state = viewModel.getState() as ClimateScreenState2
        viewModel.updateState(
            state.copy(
                heaterSourceSelectionAvailable = capabilities.hasCapability(CapabilityId.AirConditioningHeatingSourceAuxiliary),
                isWindowHeatingSupported = capabilities.hasCapability(CapabilityId.WindowHeating),
                isSaveAndActivateEnabled = capabilities.hasCapability(CapabilityId.AirConditioningSaveAndActivate)
            )
        )
        // coroutineScope suspends until its block and every coroutine the block starts complete,
        // so invoke returns only after that work ends.
        coroutineScope(SubscriptionUiModel(viewModel))
    }
}
