/*
 * Executes the fetch use case with the status filter, applies withMinimumLoading, and collects the
 * result into a StateCollector built from the owner and 2.
 */
package app.viewmodel6

import app.screens2.withMinimumLoading
import app.trip.stats.StatusType

suspend fun collectFlowSuspend(owner: ScreenViewModel, filter: StatusType) {
    val flow = owner.fetchUseCase.execute(filter).withMinimumLoading()
    val collector = StateCollector(owner, 2)
    flow.collect(collector)
}
