/*
 * Loads vehicle health warnings for the capability that the vehicle reports and passes the
 * resulting flow to collectAndLoad, together with an ErrorCallbackTask bound to the view model and
 * scope. A null capabilities result or an empty list falls back to VehicleHealthWarnings.
 */
package app.vehicle.health

import app.screens2.collectAndLoad
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope

internal class HealthWarningsLoader(
    private val viewModel: VehicleHealthViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val capabilities = viewModel.mapper.fetchName()
        val list = capabilities?.capabilities ?: emptyList()
        val capability = list.firstOrNull { it.capabilityId == CapabilityId.VehicleHealthWarningsWithWakeUp }
        // Prefer the wake-up variant when the vehicle supports it.
        val capId = capability?.capabilityId ?: CapabilityId.VehicleHealthWarnings

        collectAndLoad(
            viewModel.vehicleStatus.load(capId),
            ErrorCallbackTask(viewModel, scope),
        )
    }
}
