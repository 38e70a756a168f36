package app.charging.ui2

import app.errors.toErrorInfo
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.Flow

/*
 * The departure timer screen's actions (DepartureTimerScreen binds them): each edits the timer being edited
 * (selectedLine) and hands the edited copy to the planner's event dispatcher, whose flow DepartureCollector
 * shows again; the steps that open another screen run in the view model's scope.
 */

/** The air conditioning of the edited timer switched on or off. */
fun SettingsViewModel.onAirConditioningChange(enabled: Boolean) {
    val timer = selectedLine ?: return
    eventDispatcher.dispatchEvent(timer.copy(isAirConditioningEnabled = enabled))
}

/** The charging of the edited timer switched on or off. */
fun SettingsViewModel.onChargingChange(enabled: Boolean) {
    val timer = selectedLine ?: return
    eventDispatcher.dispatchEvent(timer.copy(isChargingEnabled = enabled))
}

/** One preferred charging time of the edited timer (by its id) switched on or off. */
fun SettingsViewModel.onPreferredChargingTimeChange(id: Long, enabled: Boolean) {
    val timer = selectedLine ?: return
    eventDispatcher.dispatchEvent(
        timer.copy(preferredChargingTimes = timer.preferredChargingTimes?.map { if (it.id == id) it.copy(enabled = enabled) else it })
    )
}

/** Opens the charge limit of the edited timer. */
fun SettingsViewModel.onOpenChargeLimit() {
    val timer = selectedLine ?: return
    launch { openChargeLimit(timer) }
}

/** Opens the preferred charging time (by its id) of the edited timer; an unknown id opens none. */
fun SettingsViewModel.onOpenPreferredTime(id: Long) {
    val timer = selectedLine ?: return
    val time = timer.preferredChargingTimes?.firstOrNull { it.id == id } ?: return
    launch { openPreferredTime(time, timer) }
}

/** Opens the edited timer's time and repeat settings. */
fun SettingsViewModel.onOpenTimer() {
    val timer = selectedLine ?: return
    launch { openTimer(timer) }
}

/** Sends the edited timer to the car; once it is taken the screen is left, a failure is shown as the error. */
fun SettingsViewModel.onSave() {
    val timer = selectedLine ?: return
    launch {
        @Suppress("UNCHECKED_CAST")
        val results = departureLoadUseCase.loadDepartures(timer) as Flow<Any?>
        results.collect { result ->
            when (result) {
                is SuccessResult<*> -> onGoBack()
                is ErrorResult -> setState(state.copy(error = result.toErrorInfo(stringResources)))
                else -> Unit
            }
        }
    }
}
