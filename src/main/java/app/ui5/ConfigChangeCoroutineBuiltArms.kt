package app.ui5

import app.consent3.HeadlessConsentHeader
import app.consent3.ParkingManeuver as Status
import app.logging.LogCategory
import app.logging.LogLevel
import app.logging.log
import app.logging.logDebug
import app.status.AppStatus
import app.consent5.ConsentViewModel
import tordelin.connection.ActionTask

/**
 * The indices of [ConfigChangeCoroutine] that its callers build, copied from the original file
 * (app/ui5/ConfigChangeCoroutine.kt, left out of the build): 0, the connected car's app status from the grid dialog's
 * visibility and lifecycle (app.ui5.DispatchTask), and 1, whether the consent is required (ConsentViewModel). Index 2
 * (the main screen's bottom navigation over app.checkout2.CheckoutViewModel, whose jobs and services exist nowhere)
 * is built by no caller; it and any other index throw [IllegalStateException].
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
            else -> throw IllegalStateException("ConfigChangeCoroutine has no arm for index $index")
        }
    }
}
