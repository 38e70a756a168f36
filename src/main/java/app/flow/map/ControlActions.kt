package app.flow.map

import androidx.lifecycle.viewModelScope
import app.coroutine.start
import app.ui9.StateUpdater
import kotlinx.coroutines.launch
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.timer2.Timer2
import app.ui9.withLoading
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.first
import solbevo.data.AppSettings
import solbevo.data.getSolbeVo
import solbevo.data.setSolbeVoTimers
import timer.toTimerSchedule

/**
 * The status screen's start button (StatusScreenKt): the click is logged ([MessageSupplier]'s start label), then the
 * active ventilation is started for the profile's vehicle; the result goes through [StateCollector2]'s start branch
 * (the sending status, or the last status back and the error shown).
 */
fun ControlViewModel.onStart() {
    StateUpdater.update(this, MessageSupplier(this, 2))
    viewModelScope.launch {
        StateCollector2(2, this@onStart).emit(resolveRepository.start())
    }
}

/**
 * The status screen's plans button: the click is logged ([MessageSupplier] 1, the plans label), then the car's
 * ventilation timers open in the climate plan list ([editTimers]).
 */
fun ControlViewModel.onPlan() {
    StateUpdater.update(this, MessageSupplier(this, 1))
    viewModelScope.launch { editTimers() }
}

/**
 * The car's active ventilation timers, read from the car, go to the climate plan list ([ClimateTimersCollector], which
 * opens it and waits for its answer); the timers it saves are sent to the car (its operation followed as the stop's
 * is), and then the status and plans are loaded again. A failed send is shown; a list left without saving sends nothing.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ControlViewModel.editTimers() {
    val vehicle = (resolveRepository.profileFetcher.fetchProfile() as? SuccessResult<*>)?.value as? DeliveredVehicle ?: return
    val remote = AppSettings(resolveRepository.store.second)
    val timers = remote.getSolbeVo(vehicle.vin.value).body()?.timers?.map { it.toTimerSchedule() } ?: return
    val edited = (climateTimersCollector.handle(timers) as? SuccessResult<*>)?.value as? List<Timer2> ?: return
    val sent = resolveRepository.store.first.request { remote.setSolbeVoTimers(vehicle.vin.value, edited) }
        .withLoading(resolveRepository.emitter, null).first()
    if (sent is ErrorResult) resolveRepository.eventHandler.submit(sent)
    CollectActionsLambda(this).invoke(viewModelScope)
}

/** The status screen's pull to refresh: the status and plans loaded again, refreshing while it runs. */
fun ControlViewModel.onRefresh() {
    viewModelScope.launch(block = CollectActionsLambda(this))
}
