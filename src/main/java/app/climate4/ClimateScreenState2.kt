package app.climate4

import app.R
import app.climate6.HeaterSource
import app.measure.ClimateStatus
import app.settings8.ViewMode
import app.state5.Listener
import app.vehicle.delivery.Capability

/**
 * State of the climate control screen ([PlanEditViewModel]): the power and operation of the air
 * conditioning, the temperature gauge, the status texts, the heater source and the screen's flags.
 */
data class ClimateScreenState2(
    val powerState: PowerState = PowerState.Invalid,
    val operationState: OperationState = OperationState.Enabled,
    val operationType: OperationType? = null,
    val capabilityStatus: ViewMode = ViewMode.Active,
    val capability: Capability? = null,
    val gauge: GaugeState = GaugeState("", "", 0f, isAvailable = false, isPlaceholder = true),
    val statusTitle: String? = null,
    val statusSubtitle: String? = null,
    val windowHeatingStatusSubtitle: String? = null,
    val currentTemperature: ClimateStatus? = null,
    val targetTemperature: ClimateStatus? = null,
    val heaterSource: HeaterSource? = null,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isStatusLoading: Boolean = true,
    val isStatusVisible: Boolean = true,
    val isStatusHighlighted: Boolean = false,
    val isSettingActionEnabled: Boolean = true,
    val isSettingActionBlocked: Boolean = false,
    val isFireAndForgetEnabled: Boolean = false,
    val heaterSourceSelectionAvailable: Boolean = false,
    val isWindowHeatingSupported: Boolean = false,
    val isSaveAndActivateEnabled: Boolean = false,
    /** Without external power (the charger disconnected) the car may not run it: a start asks first. */
    val isBatteryUseDisabled: Boolean = false,
    val errorState: Boolean = false,
    val isErrorDismissed: Boolean = false,
) : Listener {

    // The screen's names for the operation and the request in flight.
    val climateOperationRequestStatus: OperationState get() = operationState
    val pendingOperation: OperationType? get() = operationType

    val isClimateActive: Boolean get() = powerState == PowerState.On

    fun isClimateControlEnabled(): Boolean = capabilityStatus == ViewMode.Active && operationState == OperationState.Enabled

    /** The start/stop button's text, as the climate screen's status message. */
    val statusMessageResId: Int
        get() = when {
            isFireAndForgetEnabled && currentTemperature != targetTemperature -> R.string.climate_screen_status_drive_safe_set_temperature
            isFireAndForgetEnabled -> R.string.climate_screen_status_drive_safe
            currentTemperature != targetTemperature -> R.string.climate_screen_status_set_temperature
            else -> R.string.climate_screen_status_true_set_temperature
        }
}
