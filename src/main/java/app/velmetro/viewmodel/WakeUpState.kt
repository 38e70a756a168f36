package app.velmetro.viewmodel

import app.state5.Listener

/**
 * UI state for the fueling screen's wake-up features
 */
data class WakeUpState(
    val automaticWakeUpVisible: Boolean,
    val automaticWakeUpSwitchChecked: Boolean,
    val isPredictiveWakeUpVisible: Boolean,
    val isPredictiveWakeUpSwitchChecked: Boolean,
    val vehicleName: String,
    val sendingPredictiveWakeUp: Boolean
) : Listener
{
    /** The view model's start state, built from Java with the vehicle name first. */
    constructor(
        initialVehicleName: String,
        automaticWakeUpVisible: Boolean,
        automaticWakeUpSwitchChecked: Boolean,
        isPredictiveWakeUpVisible: Boolean,
        isPredictiveWakeUpSwitchChecked: Boolean,
        sendingPredictiveWakeUp: Boolean,
    ) : this(
        automaticWakeUpVisible,
        automaticWakeUpSwitchChecked,
        isPredictiveWakeUpVisible,
        isPredictiveWakeUpSwitchChecked,
        initialVehicleName,
        sendingPredictiveWakeUp,
    )
}
