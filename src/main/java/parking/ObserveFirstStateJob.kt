package parking

import app.action3.asFlow
import kotlinx.coroutines.flow.FlowCollector

class ObserveFirstStateJob(
    val viewModel: ParkingHistoryViewModel,
) {
    suspend operator fun invoke() {
        // Same repository flow as ObserveSecondStateJob, but collected with kind 0.
        viewModel.repository.asFlow().collect(ParkingStateCollector(viewModel, 0) as FlowCollector<Any?>)
    }
}
