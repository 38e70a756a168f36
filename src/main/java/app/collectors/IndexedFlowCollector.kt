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
 * and first render; a failure ends the loading and keeps what was shown.
 */
class IndexedFlowCollector(@JvmField val owner: Any, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> {
                val viewModel = owner as PairingViewModel
                when (value) {
                    is Loading -> viewModel.updateState { copy(vehicleLoading = true) }
                    is SuccessResult<*> -> {
                        val vehicle = value.value as? DeliveredVehicle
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
                    else -> viewModel.updateState { copy(vehicleLoading = false) }
                }
            }
            else -> throw IllegalStateException("IndexedFlowCollector has no kind $kind")
        }
    }
}
