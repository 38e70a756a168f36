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

    companion object {
        /**
         * The copy the Java callers (StateEmitter) make by position, under the release build's name: a set bit i of
         * [mask] (i = the field's place in the primary constructor) keeps the state's own value of that field.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(
            state: WakeUpState,
            automaticWakeUpVisible: Boolean,
            automaticWakeUpSwitchChecked: Boolean,
            isPredictiveWakeUpVisible: Boolean,
            isPredictiveWakeUpSwitchChecked: Boolean,
            vehicleName: String?,
            sendingPredictiveWakeUp: Boolean,
            mask: Int,
        ): WakeUpState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return WakeUpState(
                automaticWakeUpVisible = if (keep(0)) state.automaticWakeUpVisible else automaticWakeUpVisible,
                automaticWakeUpSwitchChecked = if (keep(1)) state.automaticWakeUpSwitchChecked else automaticWakeUpSwitchChecked,
                isPredictiveWakeUpVisible = if (keep(2)) state.isPredictiveWakeUpVisible else isPredictiveWakeUpVisible,
                isPredictiveWakeUpSwitchChecked = if (keep(3)) state.isPredictiveWakeUpSwitchChecked else isPredictiveWakeUpSwitchChecked,
                vehicleName = if (keep(4)) state.vehicleName else vehicleName.orEmpty(),
                sendingPredictiveWakeUp = if (keep(5)) state.sendingPredictiveWakeUp else sendingPredictiveWakeUp,
            )
        }
    }
}
