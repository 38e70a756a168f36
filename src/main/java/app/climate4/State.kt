package app.climate4

import app.license.SubscriptionLicenseState
import app.settings8.ViewMode
import app.state5.Listener
import app.R
import app.climate6.HeaterSource
import app.climate4.OperationState as RewardInfo
import app.climate4.OperationType as OperationRequestStatus

internal data class State(

    val gauge: Gauge = Gauge(
        title = "",
        text = "",
        progress = 0f,
        isProgressVisible = false,
        isActionAvailable = true,
    ),

    val isSettingActionEnabled: Boolean = false,

    val isRefreshing: Boolean = false,

    /** Currently selected heater source. */
    val heaterSource: HeaterSource = HeaterSource.Battery,

    /** Whether the heater source can be selected. */
    val heaterSourceSelectionAvailable: Boolean = false,

    val isStatusLoading: Boolean = true,
    val isStatusMissing: Boolean = true,

    val climateState: ClimateState = ClimateState.Off,
    val windowHeatingState: RewardInfo = RewardInfo.Disabled,

    /** State of the pending climate operation request, if any. */
    val climateOperationRequestStatus: OperationRequestStatus? = null,

    /** Main status message, if any. */
    val statusTitle: String? = null,

    /** Supporting status message, if any. */
    val statusSubtitle: String? = null,

    val isTemperatureUpdated: Boolean = false,

    /** Window heating status message, if any. */
    val windowHeatingStatusSubtitle: String? = null,

    val subscriptionLicenseState: SubscriptionLicenseState = SubscriptionLicenseState.Active,

    val viewMode: ViewMode = ViewMode.Active,

    val showExternalPowerWarningDialog: Boolean = false,
    val isBatteryUseDisabled: Boolean = false,
    val startClimaForElectric: Boolean = false,
    val isWindowHeatingSupported: Boolean = false,
    val isSaveAndActivateEnabled: Boolean = true,

) : Listener {

    val isBatteryUseEnabled = !isBatteryUseDisabled

    /** Whether the climate control is on. */
    val isClimateActive: Boolean = when (climateState) {
        ClimateState.Off,
        ClimateState.Invalid,
        -> false
        ClimateState.Active,
        ClimateState.Heater,
        -> true
    }

    /** String resource of the main status message. */
    val statusMessageResId: Int
        get() =
            when (climateState) {
                // While a stop request is being sent, the screen still reads active even though
                // the state already reports off.
                ClimateState.Off, ClimateState.Invalid ->
                    if (climateOperationRequestStatus != OperationRequestStatus.SendingStop) {
                        // The save-and-activate prompt needs both the flag and an updated
                        // temperature; otherwise the settings read as saved.
                        if (isSaveAndActivateEnabled && isTemperatureUpdated) {
                            R.string.csl_save_and_activate_button_text
                        } else {
                            R.string.csl_status_saved
                        }
                    } else {
                        R.string.csl_status_active
                    }
            else -> R.string.csl_status_active
        }

    val isLicensesView: Boolean =
        viewMode == ViewMode.Licenses

    val isViewModeActive: Boolean =
        viewMode.isActive

    /** Whether the status is shown. */
    val isStatusVisible: Boolean =
        isLicensesView || isViewModeActive

    val isClimateControlEnabled
        get() =
            windowHeatingState.let {
                it == RewardInfo.Enabled || it == RewardInfo.Running
            }
            && (!isClimateActive && climateOperationRequestStatus == null || climateOperationRequestStatus == OperationRequestStatus.SendingStop)

    /**
     * The climate screen's power state in the order the screen lists it: off, unusable, running,
     * or running on the auxiliary heater (app.climate4.ClimateState is the settings screen's data).
     */
    enum class ClimateState {
        Off,
        Invalid,
        Active,
        Heater,
    }
}
