package app.climate4

import app.license.SubscriptionLicenseState
import app.measure.ClimateStatus
import app.settings8.ViewMode
import app.state5.Listener
import app.R
import app.climate4.AirConditioningDisplayState as ClimateState
import app.climate4.OperationState as LogUtils
import app.climate4.OperationType as SendingStatus
import app.state5.ErrorInfo

/**
 * Screen state for the climate view, rebuilt with copy() on each update; defaults describe a
 * loading screen with no status yet.
 */
data class ClimateScreenState(
    val isRefreshing: Boolean = false,
    val isStatusLoading: Boolean = true,
    val isStatusMissing: Boolean = true,
    val isDemoMode: Boolean = false,
    val climateState: ClimateState = ClimateState.Off,
    val climaOperationRequestStatus: SendingStatus? = null,
    val windowHeatingState: LogUtils = LogUtils.Disabled,
    val statusTitle: String? = null,
    val climaStatusSubtitle: String? = null,
    val windowHeatingStatusSubtitle: String? = null,
    val gauge: Gauge = Gauge("", "", 0.0f, false, false),
    val subscriptionLicenseState: SubscriptionLicenseState = SubscriptionLicenseState.Active,
    val viewMode: ViewMode = ViewMode.Active,
    val isSaveEnabled: Boolean = true,
    val isWindowHeatingSupported: Boolean = false,
    @JvmField
    val isFireAndForgetEnabled: Boolean = false,
    val currentTemperature: ClimateStatus? = null,
    val targetTemperature: ClimateStatus? = null,
    val isStatusForceFetched: Boolean = false,
    // The air-conditioning operation (start/stop button) state, the remaining running time shown
    // under the status, and the error of the last request.
    val climaOperationStatus: ClimaOperationStatus = ClimaOperationStatus.Disabled,
    val remainingTimeText: String? = null,
    val error: ErrorInfo? = null,
    // What the screen's temperature control may do: supported by the car, enabled for the status.
    val capabilities: ClimateCapabilities = ClimateCapabilities(),
    // Whether the car's air conditioning capability allows the action (the gauge keeps its own flag).
    val isActionAvailable: Boolean = true,
    // The dialogs the thermostat screen shows: a failed climate request, and the start that the
    // car's air conditioning capability does not allow.
    val errorDialog: ClimateDialogState? = null,
    val infoDialog: ClimateDialogState? = null,
) : Listener {
    /** The temperature shown by the gauge (the car's) and the one picked on screen (the target). */
    val temperature: ClimateStatus?
        get() = currentTemperature
    val selectedTemperature: ClimateStatus?
        get() = targetTemperature
    /** The operation's state under the name the remote command flow reads. */
    val status: ClimaOperationStatus
        get() = climaOperationStatus
    val isNotLoading: Boolean
        get() = !isStatusLoading
    /**
     * Data-class equality, so two null temperatures count as unchanged and one null against a
     * value counts as changed.
     */
    val isTemperatureChanged: Boolean
        get() = currentTemperature != targetTemperature
    /**
     * Branch order matters: the combined fire-and-forget plus changed-temperature case must be
     * tested before either flag alone.
     */
    val statusMessageRes: Int
        get() = when {
            isFireAndForgetEnabled && isTemperatureChanged -> R.string.climate_screen_status_drive_safe_set_temperature
            isFireAndForgetEnabled -> R.string.climate_screen_status_drive_safe
            isTemperatureChanged -> R.string.climate_screen_status_set_temperature
            else -> R.string.climate_screen_status_true_set_temperature
        }

    // Climate states at positions 2..6 of the enum count as active
    val isClimateActive: Boolean
        get() = when (climateState.ordinal) {
            0, 1, 7 -> false
            2, 3, 4, 5, 6 -> true
            else -> throw NoWhenBranchMatchedException()
        }
    val isLicensesView: Boolean
        get() = viewMode == ViewMode.Licenses
    val isViewModeActive: Boolean
        get() = viewMode.grantsFullAccess()
    val isInteractive: Boolean
        get() = isLicensesView || isViewModeActive

    /**
     * Requires window heating Enabled or Running, no demo mode, and either an idle climate with no
     * pending request or a pending stop or set-temperature request.
     */
    fun canOperate(): Boolean {
        val hasValidStatus = windowHeatingState == LogUtils.Enabled || windowHeatingState == LogUtils.Running
        val canSend = (!isClimateActive && climaOperationRequestStatus == null)
                || climaOperationRequestStatus == SendingStatus.SendingStop
                || climaOperationRequestStatus == SendingStatus.SetTargetTemperature
        return hasValidStatus && canSend && !isDemoMode
    }

    /**
     * Hand-written so the output starts with "State(" instead of the class name.
     */
    override fun toString(): String =
        "State(isRefreshing=$isRefreshing, isStatusLoading=$isStatusLoading, isStatusMissing=$isStatusMissing, " +
            "isDemoMode=$isDemoMode, climateState=$climateState, " +
            "climaOperationRequestStatus=$climaOperationRequestStatus, windowHeatingState=$windowHeatingState, " +
            "statusTitle=$statusTitle, climaStatusSubtitle=$climaStatusSubtitle, " +
            "windowHeatingStatusSubtitle=$windowHeatingStatusSubtitle, gauge=$gauge, " +
            "subscriptionLicenseState=$subscriptionLicenseState, viewMode=$viewMode, isSaveEnabled=$isSaveEnabled, " +
            "isWindowHeatingSupported=$isWindowHeatingSupported, isFireAndForgetEnabled=$isFireAndForgetEnabled, " +
            "currentTemperature=$currentTemperature, targetTemperature=$targetTemperature, " +
            "isStatusForceFetched=$isStatusForceFetched)"
}

/**
 * A one-button message dialog of the climate screen: its [title], [text] and confirm button
 * ([confirmButtonText], [onConfirm], which also closes it). The screen state holds it while it is open.
 */
data class ClimateDialogState(
    val title: String,
    val text: String,
    val confirmButtonText: String,
    val onConfirm: () -> Unit,
)
