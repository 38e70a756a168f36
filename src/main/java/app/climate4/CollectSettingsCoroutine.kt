/*
 * Feeds device-store events to EffectCollector kind 1, which only sets the screen's loading flag.
 */
package app.climate4

import app.actions3.ParamsData

private suspend fun collectSettings(viewModel: PlanEditViewModel) {
    val flow = viewModel.deviceStore.observe(ParamsData(isNotifySilentLoading = false))
    val mapping = EffectCollector(viewModel, 1)
    flow.collect(mapping)
}
