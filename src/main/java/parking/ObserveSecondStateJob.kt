/*
 * Feeds every repository emission to a kind-1 ParkingStateCollector for the history view model
 * until the flow completes.
 */
package parking

import app.action3.asFlow
import kotlinx.coroutines.flow.FlowCollector

class ObserveSecondStateJob(
    val viewModel: ParkingHistoryViewModel,
) {
    suspend operator fun invoke() {
        viewModel.repository.asFlow().collect(ParkingStateCollector(viewModel, 1) as FlowCollector<Any?>)
    }
}
