/*
 * Collects the vehicle status repository's flow for the vehicle's VIN into a ProcessingCollector.
 * The collector is built with 4, the view model and the unit preference captured by
 * BuildVehicleStateCoroutine. The call suspends while that flow stays open.
 */
package app.feature.report

import app.flow15.ProcessingCollector
import kotlinx.coroutines.CoroutineScope
import app.measure.UnitsType
import app.vehicle.delivery.DeliveredVehicle

class ObserveUnitSystemCoroutine(
  private val viewModel: VehicleEditViewModel,
  private val vehicle: DeliveredVehicle,
  private val unitSystem: UnitsType
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.vehicleStatusRepository.observe(vehicle.vin).collect(
      ProcessingCollector(4, viewModel, unitSystem)
    )
  }
}
