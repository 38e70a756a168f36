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

    /** The charging type's title, under the name the battery charging screen reads. */
    val chargingType: String? get() = chargingTypeTitle

    /** Charging while stopping is what the screen offers. */
    val isCharging: Boolean get() = stopChargingButton != null

    /** The one button offered (stop, start, change limit, search chargers, in that order), or none. */
    val bottomButton: BottomButton?
        get() = (stopChargingButton ?: startChargingButton ?: changeChargeLimitButton ?: searchChargersButton)
            ?.let { BottomButton(it) }

    /** The button sits in the bottom bar in the active view mode, inline in the content otherwise. */
    val isBottomBarVisible: Boolean get() = isActiveViewMode && bottomButton != null

    /** A button of the screen: its title and whether it may be pressed, from its [ChargingState]. */
    data class BottomButton(val button: ChargingState) {
        val textRes: Int get() = button.titleRes
        val isEnabled: Boolean get() = button.isEnabled()

        /** The click this button stands for, as the dispatcher's charging-event case takes it. */
        val event: ChargingEvent
            get() = when (button) {
                is StopChargingState -> StopChargingClicked
                is StartChargingState -> StartChargingClicked
                is ChangeChargeLimitState -> ChargeLimitClicked
                else -> SearchChargersClicked
            }
    }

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
