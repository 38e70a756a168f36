package app.collectors

import app.flow3.Loading
import app.flow3.SuccessResult
import app.permission3.PairingViewModel
import app.render.Render
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that applies each value to [owner]; [kind] says what the owner is and how (app.poi.IndexedFlowCollector
 * is another class: it filters for a downstream collector).
 *
 * Kind 6 (PairingViewModel, fed its SessionFactoryAction's flow): the selected vehicle's results. While it loads the
 * screen shows the vehicle loading; a loaded vehicle gives the screen its name (the title when it has none), VIN
 * and first render; a failure (or any other value) ends the loading and keeps
 * what was shown. The vehicle may come as a success result or bare.
 */
class IndexedFlowCollector(@JvmField val owner: Any, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val viewModel = owner as PairingViewModel
                if (value is Loading) {
                    viewModel.updateState { copy(vehicleLoading = true) }
                    return
                }
                // The vehicle comes as a success result (or bare); anything else ends the loading.
                val vehicle = value as? DeliveredVehicle ?: (value as? SuccessResult<*>)?.value as? DeliveredVehicle
                viewModel.updateState {
                    if (vehicle == null) {
                        copy(vehicleLoading = false)
                    } else {
                        copy(
                            vehicleName = vehicle.name ?: vehicle.title,
                            vehicleVin = vehicle.vin,
                            render = vehicle.renders.firstOrNull() as? Render,
                            vehicleLoading = false,
                        )
                    }
                }
            }
            else -> throw IllegalStateException("IndexedFlowCollector has no kind $kind")
        }
    }
}
