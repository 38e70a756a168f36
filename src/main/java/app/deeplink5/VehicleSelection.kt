package app.deeplink5

import app.flow14.FlowCollector
import app.flow3.Result
import app.flow6.BatchRunner
import app.vehicle.delivery.VehicleIdentifier

/**
 * Selects the vehicle that a deep link names by its VIN or commission id: looks it up among the
 * garage's vehicles ([vehiclesLoader]) and, when it is there, starts its session
 * ([vehicleSelector]); see [SelectVehicleCoroutine].
 */
class VehicleSelection(
    val vehiclesLoader: FlowCollector,
    val vehicleSelector: BatchRunner,
) {
    suspend fun select(id: VehicleIdentifier): Result<*> = SelectVehicleCoroutine(this, id)()
}
