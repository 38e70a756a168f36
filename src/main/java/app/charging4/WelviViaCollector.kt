package app.charging4

import app.ui9.ResultMapper
import app.vehicle.delivery.Capabilities

/**
 * Loads the current units and updates the view model's state from the given capabilities.
 */
class WelviViaCollector(
    private val viewModel: ChargingViewModel2,
) {
    /**
     * Units are read first because the mapped state depends on them; the result replaces the whole
     * state.
     */
    suspend operator fun invoke(vehicleIdentity: Capabilities) {
        val units = viewModel.chargingSessionSource(Unit)
        val newState = ResultMapper.mapState(
            vehicleIdentity = vehicleIdentity,
            units = units,
            stringResource = viewModel.stringResource,
        )
        viewModel.setState(newState)
    }
}
