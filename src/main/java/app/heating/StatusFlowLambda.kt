/*
 * Turns a status result into emissions on the given collector. A success emits every timer sync
 * result for the status's timers, and an error is re-emitted on its own. ReloadStatusLambda
 * instead emits the alarm reset flow and ignores its result argument.
 */
package app.heating

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import heating.BelroZoStatus
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import timers.sync
import app.climate2.SilentLoadingParams

suspend fun ReloadStatusLambda(
    flow: FlowCollector<Any?>,
    result: Result<*>,
    viewModel: HeatingViewModel
) {
    flow.emitAll(viewModel.alarmRepository.reset(SilentLoadingParams(false)))
}

suspend fun StatusFlowLambda(
    flow: FlowCollector<Any?>,
    result: Result<BelroZoStatus>,
    viewModel: HeatingViewModel
): Any? = when (result) {
    is SuccessResult -> {
        val syncTimersUseCase = viewModel.climateTimers
        val syncResults = syncTimersUseCase.sync(result.value.timers)
        flow.emitAll(syncResults)
    }

    is ErrorResult -> {
        flow.emitAll(flowOf(result))
    }
}
