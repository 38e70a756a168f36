/*
 * Reads the capabilities once and writes two results from them. The Digicert availability and
 * license state go into the commission sub-state. hasHealthWarnings is true when either health
 * warnings capability, plain or with wake-up, is available and its license is Active. For example,
 * plain available but not Active while the wake-up variant is available and Active still gives
 * true.
 */
package app.feature.report

import capability.licenseState
import kotlinx.coroutines.CoroutineScope
import app.license.SubscriptionLicenseState
import mapping.isAvailable
import app.vehicle.delivery.CapabilityId as CapId

class RefreshHealthFlagsCoroutine(private val viewModel: VehicleEditViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val capabilities = viewModel.capabilitiesRepository.getCapabilities()
    val isDigicertEnabled = capabilities.isAvailable(CapId.Digicert)
    val digicertState = capabilities.licenseState(CapId.Digicert)
    val healthWarningsEnabled = capabilities.isAvailable(CapId.VehicleHealthWarnings)
    val healthWarningsState = capabilities.licenseState(CapId.VehicleHealthWarnings)
    val healthWarningsWithWakeUpEnabled = capabilities.isAvailable(CapId.VehicleHealthWarningsWithWakeUp)
    val healthWarningsWithWakeUpState = capabilities.licenseState(CapId.VehicleHealthWarningsWithWakeUp)

    // The state is read after the capability lookup, so fields written while it was suspended are
    // kept.
    viewModel.setState(
      viewModel.getState().copy(
        commission = viewModel.getState().commission.copy(isDigicertEnabled = isDigicertEnabled, digicertState = digicertState),
        hasHealthWarnings = (healthWarningsEnabled && healthWarningsState == SubscriptionLicenseState.Active)
            || (healthWarningsWithWakeUpEnabled && healthWarningsWithWakeUpState == SubscriptionLicenseState.Active)
      )
    )
  }
}
