package parking

import app.action3.asFlow
import kotlinx.coroutines.flow.FlowCollector

class CollectStateJob(
    val viewModel: ParkingSessionViewModel,
) {
    suspend operator fun invoke() {
        // Kind 0 makes each emitted place update the title state.
        viewModel.repository.asFlow().collect(StateCollector(viewModel, 0) as FlowCollector<Any?>)
    }
}
