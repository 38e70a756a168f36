package app.climate3

import app.measure.Percentage
import timer.StartupTask

/*
 * The charging limit settings screen's actions (app.ui10 PrivorioScreens' LimitScreen) on its view model: one step
 * of the limit range up or down, within the range, shown at once; back (the top bar's or the system's) publishes the
 * limit then shown, if it differs from the one handed in, to the charging limit events that EmitSettingsEvent's
 * owner holds (the one answer that ChargingLimitCollector awaits) and pops the back stack through the held
 * ListenerInvoker, as the other settings screens' onGoBack.
 */

fun ClimatePlanListViewModel.onIncreaseLimit() = stepLimit(state.limitRange.step)

fun ClimatePlanListViewModel.onDecreaseLimit() = stepLimit(-state.limitRange.step)

fun ClimatePlanListViewModel.onGoBack() {
    val task = emitSettings.owner as StartupTask
    if (task.chargingLimitSelection.value?.percentage != state.chargingLimit) task.chargingLimitEvents.tryEmit(Percentage(state.chargingLimit))
    listenerInvoker.invoke()
}

private fun ClimatePlanListViewModel.stepLimit(delta: Int) {
    val range = state.limitRange
    val limit = (state.chargingLimit + delta).coerceIn(range.first, range.last)
    if (limit == state.chargingLimit) return
    updateState { copy(chargingLimit = limit) }
}
