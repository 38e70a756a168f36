package app.charging.ui2

import app.action3.FlowHelper

private suspend fun observeTimersSuspend(viewModel: ForecastViewModel) {
    // Suspends for as long as the timer source keeps emitting.
    FlowHelper.asFlow(viewModel.timersSource)
        .collect(StateEmitter(viewModel, 1))
}
