/*
 * Sets the loading flag, then lets the alarm reset's loading events drive that flag through
 * collector type 1.
 */
package app.heating

import flows.asResultFlow
import app.climate2.SilentLoadingParams

suspend fun ResetStateLambda(viewModel: HeatingViewModel) {
    viewModel.updateState(viewModel.currentState.copy(isLoading = true))
    asResultFlow(
        viewModel.alarmRepository.reset(SilentLoadingParams(false))
    ).collect(EventCollector(viewModel, 1))
}
