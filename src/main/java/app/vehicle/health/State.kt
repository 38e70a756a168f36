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
): WarningsState(vhrCapability), Listener {
    /**
     * Computed once when the instance is built; a copy with a new viewMode computes it again.
     */
    val isLicensesView: Boolean = viewMode == ViewMode.Licenses
    val isViewModeActive: Boolean = viewMode.grantsFullAccess()

    /** When the vehicle was last scanned, as the report shows it. */
    val lastScannedAt: String get() = capturedAtText
}

/**
 * The warnings screen's state ([State]) as the release build's Java readers name it (ActionCollector): its capability
 * as a field, and the data class's copy in its default-mask form (`copy$default(state, fields..., mask)`: a set bit
 * keeps the state's current value of that field, in the order of [State]'s constructor).
 */
abstract class WarningsState(@JvmField val capability: CapabilityId) {
    companion object {
        @JvmStatic
        fun `copy$default`(
            state: WarningsState,
            vhrCapability: CapabilityId?,
            isAnimating: Boolean,
            isLoading: Boolean,
            capturedAtText: String?,
            foundWarningsText: String?,
            isAnyWarningFound: Boolean,
            items: List<HealthScanItem>?,
            isRefreshing: Boolean,
            dataUnavailable: Boolean,
            error: ErrorInfo?,
            subscriptionLicenseState: SubscriptionLicenseState?,
            viewMode: ViewMode?,
            mask: Int,
        ): State {
            val current = state as State
            fun keeps(bit: Int) = (mask and (1 shl bit)) != 0
            return current.copy(
                vhrCapability = if (keeps(0)) current.vhrCapability else vhrCapability!!,
                isAnimating = if (keeps(1)) current.isAnimating else isAnimating,
                isLoading = if (keeps(2)) current.isLoading else isLoading,
                capturedAtText = if (keeps(3)) current.capturedAtText else capturedAtText!!,
                foundWarningsText = if (keeps(4)) current.foundWarningsText else foundWarningsText!!,
                isAnyWarningFound = if (keeps(5)) current.isAnyWarningFound else isAnyWarningFound,
                items = if (keeps(6)) current.items else items!!,
                isRefreshing = if (keeps(7)) current.isRefreshing else isRefreshing,
                dataUnavailable = if (keeps(8)) current.dataUnavailable else dataUnavailable,
                error = if (keeps(9)) current.error else error,
                subscriptionLicenseState = if (keeps(10)) current.subscriptionLicenseState else subscriptionLicenseState!!,
                viewMode = if (keeps(11)) current.viewMode else viewMode!!,
            )
        }
    }
}
