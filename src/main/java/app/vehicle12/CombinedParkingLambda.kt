package app.vehicle12

import app.action3.FlowHelper
import app.account2.ProviderAction
import app.emitter.OperationRequest
import app.emitter.OperationStatus
import app.flow3.SuccessResult
import app.parking.pay.HonkFlashFactory
import app.ui10.hasAnyCapabilityFlag
import app.ui10.hasCapability
import app.ui10.hasCapabilityWithFlag
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * Follows the selected car's capabilities ([providerAction]) together with the honk-and-flash operations that the
 * backend reports ([honkFlashFactory]; none until one runs) and writes what the vehicle control screen offers:
 * loading ends with the first capabilities, honk and flash is offered when the car has the capability and no honk
 * is running, and the workshop-mode and missing-license notices follow the capability's flags.
 */
class CombinedParkingLambda(
    private val providerAction: ProviderAction,
    private val honkFlashFactory: HonkFlashFactory,
    private val viewModel: VehicleControlViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val capabilities = FlowHelper.toFlow(providerAction)
        val operations = FlowHelper.toFlow(honkFlashFactory).onStart { emit(null) }
        combine(capabilities, operations) { caps, operation ->
            // The provider answers load results: a success carries the capabilities
            update(((caps as? SuccessResult<*>)?.value ?: caps) as? Capabilities, operation as OperationRequest?)
        }.collect()
    }

    private fun update(capabilities: Capabilities?, operation: OperationRequest?) {
        val id = CapabilityId.HonkAndFlash
        val isRunning = operation?.status == OperationStatus.InProgress
        val state = viewModel.state
        viewModel.setState(
            state.copy(
                isLoading = false,
                isWorkshopModeActive = capabilities.hasCapabilityWithFlag(id, CapabilityFlag.WorkshopMode),
                isMissingLicense = capabilities.hasAnyCapabilityFlag(id, LICENSE_FLAGS),
                honkAndFlash = state.honkAndFlash.copy(isAvailable = capabilities.hasCapability(id) && !isRunning),
            ),
        )
    }

    private companion object {
        val LICENSE_FLAGS = listOf(CapabilityFlag.LicenseMissing, CapabilityFlag.LicenseExpired, CapabilityFlag.LicenseInactive)
    }
}
