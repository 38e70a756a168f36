package app.charging4

import app.flow3.ErrorResult
import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.ErrorInfo
import app.state5.Listener
import app.viewmodel6.FlowUtils
import java.time.OffsetDateTime

/**
 * Immutable UI state for the charging screen. Every field has a default, so ChargingScreenState()
 * is the empty initial state and updates go through copy().
 */
data class ChargingScreenState(
    val error: ErrorInfo? = null,
    val subscriptionLicenseState: SubscriptionLicenseState = SubscriptionLicenseState.Active,
    val viewMode: ViewMode = ViewMode.Active,
    val isRefreshing: Boolean = false,
    val isChargingLoading: Boolean = false,
    val isChargingSettingsEnabled: Boolean = false,
    val chargingTypeTitle: String? = null,
    val chargingTitle: String? = null,
    val chargingText: String? = null,
    val chargeModeTitle: String? = null,
    val chargeModeText: String? = null,
    val quadaRia: QuadaRia? = null,
    val isWarning: Boolean = false,
    val changeChargeLimitButton: ChangeChargeLimitState? = null,
    val startChargingButton: StartChargingState? = null,
    val stopChargingButton: StopChargingState? = null,
    val searchChargersButton: SearchChargersState? = null,
    val gaugeState: FlowUtils = EmptyGaugeState,
    val chargingDetails: QuabeNex? = null,
    val lastUpdateTimestamp: OffsetDateTime? = null,
    val lastShownError: ErrorResult? = null,
    val isWelviViaVisible: Boolean = false,
    val isGarviViaVisible: Boolean = false,
    val isGarviViaReadyToChargeVisible: Boolean = false,
    val useNewRadial: Boolean = false,
) : Listener {
    /**
     * Computed once at construction from viewMode. Because it is declared in the body, it stays
     * out of equals, hashCode and copy parameters and is recomputed on each copy().
     */
    val isLicensesViewMode: Boolean = viewMode == ViewMode.Licenses

    /**
     * Same as above: derived from viewMode.grantsFullAccess() when the instance is built, never set
     * directly.
     */
    val isActiveViewMode: Boolean = viewMode.grantsFullAccess()

    /**
     * Hand-written so the text reads "State(...)" rather than the class name. Any field added to
     * the constructor must be added here too, or it is left out of the logs.
     */
    override fun toString(): String =
        "State(error=$error, subscriptionLicenseState=$subscriptionLicenseState, viewMode=$viewMode" +
            ", isRefreshing=$isRefreshing, isChargingLoading=$isChargingLoading" +
            ", isChargingSettingsEnabled=$isChargingSettingsEnabled, chargingTypeTitle=$chargingTypeTitle" +
            ", chargingTitle=$chargingTitle, chargingText=$chargingText, chargeModeTitle=$chargeModeTitle" +
            ", chargeModeText=$chargeModeText, quadaRia=$quadaRia, isWarning=$isWarning" +
            ", changeChargeLimitButton=$changeChargeLimitButton, startChargingButton=$startChargingButton" +
            ", stopChargingButton=$stopChargingButton, searchChargersButton=$searchChargersButton" +
            ", gaugeState=$gaugeState, chargingDetails=$chargingDetails" +
            ", lastUpdateTimestamp=$lastUpdateTimestamp, lastShownError=$lastShownError" +
            ", isWelviViaVisible=$isWelviViaVisible" +
            ", isGarviViaVisible=$isGarviViaVisible" +
            ", isGarviViaReadyToChargeVisible=$isGarviViaReadyToChargeVisible" +
            ", useNewRadial=$useNewRadial)"
}
