package app.climate4

import app.vehicle.delivery.CapabilityId
import app.ui9.createObservedValue
import kotlinx.coroutines.flow.collectLatest

class ObserveStateCollector(private val viewModel: GarageViewModel) {
    suspend fun observe() {
        // collectLatest cancels handling of an older capability value when a newer one arrives.
        createObservedValue(viewModel.repository.resolve(CapabilityId.AirConditioning), viewModel.settingsStore, ObstacleArea(viewModel, 1)).collectLatest(EventHandler2(viewModel)::handle)
    }
}
