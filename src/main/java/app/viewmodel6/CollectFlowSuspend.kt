package app.viewmodel6

import common.withMinimumLoading
import app.trip.stats.StatusType

suspend fun collectFlowSuspend(owner: ScreenViewModel, filter: StatusType) {
    // The filter is passed straight to the use case and each emission goes to the collector.
    val flow = withMinimumLoading(owner.fetchUseCase.loadFuelDataFlow(filter))
    val collector = StateCollector(owner, 2)
    flow.collect(collector)
}
