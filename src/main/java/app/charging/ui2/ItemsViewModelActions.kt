package app.charging.ui2

import app.timer2.TimerId

/** The departure timers' error was closed: it is cleared from the state. */
fun ItemsViewModel.onCloseError() {
    updateState(state.copy(error = null))
}

/** A timer's switch on its card: the timer sent to the car on or off (DemoStateCollector). */
fun ItemsViewModel.onDepartureTimerChange(timerId: TimerId, enabled: Boolean) {
    val timer = state.timers?.firstOrNull { it.timerId == timerId } ?: return
    launch { DemoStateCollector(this@onDepartureTimerChange, timer, enabled).invoke(this) }
}

/** A timer's card clicked: the timer opened on its screen (route DepartureTimer). */
fun ItemsViewModel.onDepartureTimer(timerId: TimerId) {
    val timer = state.timers?.firstOrNull { it.timerId == timerId } ?: return
    timerTracker.invoke(timer)
}
