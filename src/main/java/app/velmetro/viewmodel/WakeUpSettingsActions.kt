package app.velmetro.viewmodel

import androidx.lifecycle.viewModelScope
import app.action3.FlowHelper
import kotlinx.coroutines.launch

// The wake-up settings screen's reads of the state and its handlers on the view model (app.ui9.VehicleScreens3).

/** Back: the view model's navigate-back invoker (its event bus, as the other editors' close actions). */
fun VelmetroViewModel.onGoBack() {
    FlowHelper.emitEvent(eventBus)
}

/** The automatic wake-up checkbox: the toggle is saved (as the dispatcher's arm 17 does, [WakeUpRequestJob]). */
fun VelmetroViewModel.onWakeUpChecked(enabled: Boolean) {
    viewModelScope.launch { WakeUpRequestJob(this, enabled) }
}

/** The predictive wake-up checkbox: the capability operation runs (as the dispatcher's arm 18 does, [VehicleWakeUpFlowJob]). */
fun VelmetroViewModel.onPredictiveWakeUpChecked(enabled: Boolean) {
    viewModelScope.launch { VehicleWakeUpFlowJob(this, enabled) }
}

/** A predictive wake-up request is being sent: the screen shows its progress instead of the checkboxes. */
val WakeUpState.loading: Boolean get() = sendingPredictiveWakeUp

/** The settings can be changed once the vehicle is known to be delivered (the automatic wake-up row is visible). */
val WakeUpState.settingsReady: Boolean get() = automaticWakeUpVisible

/** The automatic wake-up checkbox's value. */
val WakeUpState.wakeUp: Boolean get() = automaticWakeUpSwitchChecked

/** The predictive wake-up checkbox's value. */
val WakeUpState.predictiveWakeUp: Boolean get() = isPredictiveWakeUpSwitchChecked
