/*
 * Turns flow values into updates of the view model's current state. Kind 0 treats each value as
 * nullable capabilities and recomputes the visibility flags. Any other kind treats the value as a
 * navigation target and requests a scroll-up when it is Settings. Each update copies currentState,
 * so fields not set here keep their values.
 */
package app.main.viewmodel

import app.flow3.SuccessResult
import app.navigation.NavigationTarget
import app.orders.DeliveryStatus
import app.vehicle.capability.hasCapability
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsCollector(
    private val viewModel: MainViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Null capabilities turn every capability check off, so notification settings and automatic
     * wake-up then depend only on the status check.
     */
    suspend fun handleSubscriptions(capabilities: Capabilities?) {
        val hasSubscriptions = capabilities != null && capabilities.hasCapability(CapabilityId.Subscriptions)
        val hasCareAndInsurance = capabilities != null && capabilities.hasCapability(CapabilityId.CareAndInsurance)
        val hasCubic = capabilities != null && capabilities.hasCapability(CapabilityId.Cubic)
        val hasLoyaltyProgram = capabilities != null && capabilities.hasCapability(CapabilityId.LoyaltyProgram)
        val result = viewModel.settings.checkStatus()
        val previous = viewModel.currentState
        val hasVehicleServicesBackup =
            capabilities != null && capabilities.hasCapability(CapabilityId.VehicleServicesBackup)
        // Subscriptions show if any of Subscriptions, CareAndInsurance or Cubic is present.
        // Wake-up shows on a Delivered status or PredictiveWakeUp; for example, null capabilities
        // with Delivered make both notification settings and wake-up visible.
        viewModel.updateState(
            previous.copy(
                isVehicleServicesBackupVisible = hasVehicleServicesBackup,
                isSubscriptionsVisible = hasSubscriptions || hasCareAndInsurance || hasCubic,
                isNotificationSettingsVisible = result is SuccessResult && result.value == DeliveryStatus.Delivered,
                isLoyaltyProgramVisible = hasLoyaltyProgram,
                isAutomaticWakeUpVisible = (result is SuccessResult && result.value == DeliveryStatus.Delivered) ||
                    (capabilities != null && capabilities.hasCapability(CapabilityId.PredictiveWakeUp)),
            ),
        )
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleSubscriptions(value as Capabilities?)
            else -> {
                // Targets other than Settings leave the state untouched, and a value that is not a
                // NavigationTarget fails the cast.
                if (value as NavigationTarget === NavigationTarget.Settings) {
                    val previous = viewModel.currentState
                    viewModel.updateState(previous.copy(shouldScrollUp = true))
                }
            }
        }
    }
}
