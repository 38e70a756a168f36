package app.charging.ui2

import app.flows.collectAndLoad
import app.vehicle.delivery.CapabilityId

private suspend fun loadDepartureTimersSuspend(viewModel: ForecastViewModel) {
    // Each emitted view mode is applied before the next one is handled.
    collectAndLoad(viewModel.capabilitySource.observe(CapabilityId.DepartureTimers)) {
        applyViewModeSuspend(it, viewModel)
    }
}
