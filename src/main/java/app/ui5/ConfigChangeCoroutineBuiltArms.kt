package app.ui5

import app.checkout2.CheckoutViewModel
import app.checkout2.ScreenState
import app.analytics3.ActionKind as ViewMode
import app.consent3.HeadlessConsentHeader
import app.consent3.ParkingManeuver as Status
import app.logging.LogCategory
import app.logging.LogLevel
import app.logging.log
import app.logging.logDebug
import app.status.AppStatus
import app.consent5.ConsentViewModel
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.VehicleIdentifier
import app.vehicle.delivery.Vin
import tordelin.connection.ActionTask

/**
 * The indices of [ConfigChangeCoroutine] that its callers build, copied from the original file
 * (app/ui5/ConfigChangeCoroutine.kt, left out of the build): 0, the connected car's app status from the grid dialog's
 * visibility and lifecycle (app.ui5.DispatchTask), 1, whether the consent is required (ConsentViewModel), and 2, the
 * main screen's bottom navigation items (app.checkout2.CheckoutViewModel's built members, from the chosen vehicle's
 * identifier and the demo flag). Any other index throws [IllegalStateException].
 */
internal class ConfigChangeCoroutine(
    private val receiver: Any,
    private val index: Int,
) : suspend (Any?, Any?) -> Any {
    override suspend fun invoke(first: Any?, second: Any?): Any {
        when (index) {
            0 -> {
                val isForeground = first as Boolean
                val lifecycleState = second as ViewState
                val fragment = receiver as GridDialogFragment
                // The mapping depends on the declaration order of AppLifecycleState, so reordering
                // its entries changes which status is reported. The foreground flag matters only
                // for the second entry.
                val status = when (lifecycleState.ordinal) {
                    0 -> AppStatus.IN_BACKGROUND
                    1 -> if (isForeground) AppStatus.IN_FOREGROUND else AppStatus.NOT_ACTIVE
                    2 -> AppStatus.TERMINATED
                    else -> throw NoWhenBranchMatchedException()
                }
                logDebug(fragment) { "Lifecycle $lifecycleState, foreground $isForeground: $status" }
                val sharedViewModel = fragment.model
                if (sharedViewModel != null) {
                    logDebug(sharedViewModel) { "Status $status for $sharedViewModel" }
                    // The status is posted only when a shared view model, an active connection and
                    // its client all exist; otherwise the change is only logged.
                    val connection = DisplayViewModel.activeSession()
                    if (connection != null) {
                        val client = connection.client
                        if (client != null) {
                            val facade = client.facade
                            facade.postAppStatus(status)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val consentStatus = first as HeadlessConsentHeader
                val enabled = second as Boolean
                // Both required statuses count, with or without a grace period. The result is true
                // when consent is required or the flag is set.
                val isRequired = consentStatus.status == Status.REQUIRED_WITH_GRACE_PERIOD || consentStatus.status == Status.REQUIRED_IMMEDIATELY
                val viewModel = receiver as ConsentViewModel
                if (isRequired) { viewModel.log(LogLevel.Warn, LogCategory.Kitten) { "Consent is required" } }
                if (enabled) { viewModel.log(LogLevel.Warn, LogCategory.Kitten) { "Consent flag is set" } }
                return isRequired || enabled
            }
            2 -> {
                val vehicleIdentifier = first as VehicleIdentifier?
                val enabled = second as Boolean
                val appState = receiver as CheckoutViewModel
                val bottomNavigationItems = buildList {
                    this.add(ViewMode.Home)
                    this.add(ViewMode.Maps)
                    // A null identifier is handled like a VIN and shows the delivered inspection
                    // tab; a commission id shows the ordered inspection tab instead.
                    if (vehicleIdentifier == null || vehicleIdentifier is Vin) { this.add(ViewMode.DeliveredInspect) }
                    if (vehicleIdentifier is CommissionId) { this.add(ViewMode.OrderedInspect) }
                    this.add(ViewMode.Discover)
                    // The last tab is either the demo garage or settings, never both.
                    if (enabled) { this.add(ViewMode.DemoGarage) } else { this.add(ViewMode.Settings) }
                }
                // Only the navigation items are replaced; the rest of the current state is copied
                // unchanged.
                appState.updateState((appState.state as ScreenState).copy(
                    bottomNavigationItems = bottomNavigationItems))
                return Unit
            }
            else -> throw IllegalStateException("ConfigChangeCoroutine has no arm for index $index")
        }
    }
}
