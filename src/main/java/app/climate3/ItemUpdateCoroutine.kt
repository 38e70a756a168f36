package app.climate3

import app.timer2.Timer2
import app.timer2.TimerSettingsInput
import app.climate3.TimersState as QuabeNex
import app.ui10.mapTimerItems
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

/**
 * Throws if the timer id is missing from timers or from the shown details, and casts state to
 * QuabeNex, so it must only run on that screen.
 */
suspend fun ClimatePlanViewModel.itemUpdateCoroutine(timerId: Long, scope: CoroutineScope) {
    StateUpdater.trace(scope, ItemUpdateMessage(timerId))
    val collector = eventCollector
    val timer = timers.first { it.id == timerId }
    val detail = (state as QuabeNex).timerDetails.first { it.id == timerId }
    // A null result ends the update early and leaves timers and screen state untouched.
    val result = collector.updateTimer(TimerSettingsInput(timer, detail.label, true, false, false)) as Timer2? ?: return
    // Only the entry with the same id is replaced; list order is kept.
    timers = timers.map { if (it.id == timerId) result else it }
    val charging = state as QuabeNex
    updateState(
        mapTimerItems(charging, items, timers, resources, showDemo)
    )
}
