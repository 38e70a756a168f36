/*
 * Applies a capabilities snapshot to the climate state, then runs StateFlowCollector inside a
 * coroutine scope. The second setState rereads the state, so it keeps the active license and view
 * mode set by the first write.
 */
package app.climate4

import app.screens2.withPowerEnabled
import app.settings8.ViewMode
import app.license.SubscriptionLicenseState
import app.state5.getState
import app.ui10.hasCapability
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.coroutineScope

suspend fun HeatingStateCoroutine(
    viewModel: ClimateViewModel,
    capabilities: Capabilities
) {
    viewModel.setState(
        viewModel.getState().copy(
            subscriptionLicenseState = SubscriptionLicenseState.Active,
            viewMode = ViewMode.Active
        )
    )
    // WindowHeating sets both the power flag and isWindowHeatingSupported, so the two always
    // match.
    viewModel.setState(
        viewModel.getState().withPowerEnabled(
            capabilities.hasCapability(
                CapabilityId.WindowHeating
            ),
        ).copy(
            isSaveEnabled = capabilities.hasCapability(
                CapabilityId.AirConditioningSaveAndActivate
            ),
            isWindowHeatingSupported = capabilities.hasCapability(
                CapabilityId.WindowHeating
            ),
        )
    )
    // Suspends here until StateFlowCollector and any children it launches have finished.
    coroutineScope { StateFlowCollector(viewModel) }
}
