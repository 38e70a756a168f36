package app.charging4

import app.ui9.toChargeToFullState
import app.vehicle.delivery.Capabilities

/**
 * Loads the current units and updates the view model's state from the given capabilities.
 */
class ZenreDorCollector(
    private val viewModel: ChargingViewModel2,
) : suspend (Capabilities) -> Unit {
    // The form GarviViaCoroutine builds, with the trailing completion argument (not needed here).
    constructor(viewModel: ChargingViewModel2, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    /**
     * Units are read first because the mapped state depends on them; the result replaces the whole
     * state.
     */
    override suspend fun invoke(vehicleIdentity: Capabilities) {
        val units = viewModel.chargingSessionSource.handle(Unit)
        val newState = vehicleIdentity.toChargeToFullState(
            unitsType = units,
            stringResource = viewModel.stringResource,
        )
        viewModel.setState(newState)
    }
}
