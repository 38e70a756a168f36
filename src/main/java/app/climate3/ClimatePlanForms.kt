package app.climate3

import app.climate.StateFlowSupplier
import app.resources.StringResource
import app.timer2.Timer2
import app.ui10.mapTimerItems

// The names the climate plan list's steps (itemUpdateCoroutine, saveTimerAction) read its view model by.

/** The timers the list shows (the car's timers, edited ones included): the view model's plans. */
@Suppress("UNCHECKED_CAST")
var ClimatePlanViewModel.timers: List<Timer2>
    get() = (plans ?: emptyList<Timer2>()) as List<Timer2>
    set(value) {
        plans = value
    }

/** The stored timers the list observes (the plan supplier's list). */
val ClimatePlanViewModel.timerSource: StateFlowSupplier get() = planSupplier

/** The list's texts. */
val ClimatePlanViewModel.resources: StringResource get() = stringResource

/** The rows of the list as the timer settings name them. */
val TimersState.timerDetails: List<TimerCardData> get() = timers

/** A row's title. */
val TimerCardData.label: String get() = name

/** The log line of an item update: which timer is edited. */
class ItemUpdateMessage(private val timerId: Long) : () -> Any? {
    override fun invoke(): Any? = "itemUpdateCoroutine(): editing timer $timerId"
}

/**
 * One timer's switch (the list's onTimerChange): that timer is on or off as switched and the others off, as the car
 * keeps one timer on; the list is built again from the timers, saving offered when they differ from the stored ones.
 */
fun ClimatePlanViewModel.switchTimer(timerId: Long, enabled: Boolean) {
    timers = timers.map { it.copy(enabled = it.id == timerId && enabled) }
    updateState(mapTimerItems(state, items, timers, resources, showDemo))
}
