package parking

import app.action3.asFlow
import kotlinx.coroutines.flow.FlowCollector

class ObserveBannerJob(
    val viewModel: ParkingSessionViewModel,
) {
    suspend operator fun invoke() {
        // Kind 1 makes each emitted place be sent on as accepted.
        viewModel.repository.asFlow().collect(StateCollector(viewModel, 1) as FlowCollector<Any?>)
    }
}
