package app.charging4

import app.action3.FlowHelper
import app.poi.DispatchingCollector

/**
 * Suspends for as long as the history flow keeps emitting.
 */
suspend fun collectHistoryFlow(viewModel: LoadingViewModel) {
    FlowHelper.invoke(viewModel.historyFlow).collect(DispatchingCollector(viewModel))
}
