package app.charging.ui2

import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.ErrorInfo
import app.state5.Listener
import departure.DeparturePlan

/**
 * State of the departure timers screen ([DepartureTimersViewModel]): an error, the licence and
 * view mode of the departure timers capability, the loading and refreshing flags, the section
 * shown and the loaded plan.
 */
data class ScreenState(
    val error: ErrorInfo?,
    val licenseState: SubscriptionLicenseState,
    val viewMode: ViewMode,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val section: ScreenSection,
    val departurePlan: DeparturePlan?,
) : Listener

/** The part of the departure timers screen that shows. */
enum class ScreenSection {
    Timers,
    Functions,
}
