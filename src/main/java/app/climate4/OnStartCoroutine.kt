/*
 * Chooses the window-heating request from the current screen state. If heating is running, it
 * collects the analytics-logger result with EffectCollector kind 0, which records stop window
 * heating. Otherwise, unless battery use is disabled, it collects the weather-source result with
 * kind 4, which records start window heating.
 */
package app.climate4

import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper
import app.client.StatusCallback
import app.ui9.StateUpdater

private suspend fun onStart(scope: CoroutineScope, viewModel: PlanEditViewModel) {
    val screenState = viewModel.state as ClimateScreenState2
    if (screenState.windowHeatingState == OperationState.Running) {
        StateUpdater.attach(scope, StatusCallback(13))
        val flowResult = viewModel.analyticsLogger
        val mapping = EffectCollector(viewModel, 0)
        FlowHelper.toFlow(flowResult).collect(mapping)
        return
    }
    StateUpdater.attach(scope, StatusCallback(14))
    val currentState = viewModel.state as ClimateScreenState2
    // With battery use disabled no request is made; the screen instead shows an error that is
    // marked as not yet dismissed.
    if (currentState.isBatteryUseDisabled) {
        val currentState2 = viewModel.state as ClimateScreenState2
        viewModel.setState(currentState2.copy(errorState = true, isErrorDismissed = false))
    } else {
        val flowResult2 = viewModel.weatherSource
        val mapping2 = EffectCollector(viewModel, 4)
        FlowHelper.toFlow(flowResult2).collect(mapping2)
    }
}
