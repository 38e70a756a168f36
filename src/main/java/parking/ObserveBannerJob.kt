package parking

import app.action3.asFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take

class ObserveBannerJob(
    val viewModel: ParkingSessionViewModel,
) {
    suspend operator fun invoke() {
        // Kind 1 sends the place on as accepted, once (the router's own update must not route it again).
        viewModel.repository.asFlow().take(1).collect(StateCollector(viewModel, 1) as FlowCollector<Any?>)
    }
}
