package app.vehicle.health

import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.CapabilityId

data class State(
    val vhrCapability: CapabilityId,
    val isAnimating: Boolean,
    val isLoading: Boolean,
    val capturedAtText: String,
    val foundWarningsText: String,
    val isAnyWarningFound: Boolean,
    val items: List<HealthScanItem>,
    val isRefreshing: Boolean,
    val dataUnavailable: Boolean,
    val error: ErrorInfo?,
    val subscriptionLicenseState: SubscriptionLicenseState,
    val viewMode: ViewMode,
): Listener {
    /**
     * Computed once when the instance is built; a copy with a new viewMode computes it again.
     */
    val isLicensesView: Boolean = viewMode == ViewMode.Licenses
    val isViewModeActive: Boolean = viewMode.grantsFullAccess()

    /** When the vehicle was last scanned, as the report shows it. */
    val lastScannedAt: String get() = capturedAtText
}
