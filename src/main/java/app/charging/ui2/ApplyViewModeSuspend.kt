/*
 * Stores the chosen view mode in the forecast state; only Active mode then collects the use case
 * flow into a dispatching collector.
 */
package app.charging.ui2

import app.action3.FlowHelper
import app.poi.DispatchingCollector
import app.settings8.ViewMode

internal suspend fun applyViewModeSuspend(viewMode: ViewMode, viewModel: ForecastViewModel) {
    viewModel.updateState(viewModel.state.copy(viewMode = viewMode))
    if (viewMode == ViewMode.Active) {
        FlowHelper.asFlow(viewModel.flowUseCase)
            .collect(DispatchingCollector(viewModel, 25))
    }
}
