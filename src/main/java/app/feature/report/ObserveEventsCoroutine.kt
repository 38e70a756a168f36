/*
 * Collects the reports repository's flow for the vehicle's VIN into VehicleEventHandler kind 0,
 * suspending until that flow ends or the scope is cancelled.
 */
package app.feature.report

import kotlinx.coroutines.CoroutineScope
import app.vehicle.delivery.DeliveredVehicle

class ObserveEventsCoroutine(
  private val viewModel: VehicleEditViewModel,
  private val vehicle: DeliveredVehicle
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.reportsRepository.observe(vehicle.vin).collect(
      VehicleEventHandler(viewModel, 0)
    )
  }
}
