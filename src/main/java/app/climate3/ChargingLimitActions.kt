package app.climate3

import app.measure.Percentage
import timer.StartupTask

/*
 * The charging limit settings screen's actions (app.ui10 PrivorioScreens' LimitScreen) on its view model: one step
 * of the limit range up or down, within the range; the new limit is shown at once and published to the charging
 * limit events that EmitSettingsEvent's owner holds (the events its supplier, ObserveFlowAction's source, reads
 * back); back pops the back stack through the held ListenerInvoker, as the other settings screens' onGoBack.
 */

fun ClimatePlanListViewModel.onIncreaseLimit() = stepLimit(state.limitRange.step)

fun ClimatePlanListViewModel.onDecreaseLimit() = stepLimit(-state.limitRange.step)

fun ClimatePlanListViewModel.onGoBack() {
    listenerInvoker.invoke()
}

private fun ClimatePlanListViewModel.stepLimit(delta: Int) {
    val range = state.limitRange
    val limit = (state.chargingLimit + delta).coerceIn(range.first, range.last)
    if (limit == state.chargingLimit) return
    updateState { copy(chargingLimit = limit) }
    (emitSettings.owner as StartupTask).chargingLimitEvents.tryEmit(Percentage(limit))
}
