/*
 * Runs as a coroutine block that asks the view model to load the vehicle by its VIN; the scope is
 * unused.
 */
package app.feature.report

import kotlinx.coroutines.CoroutineScope
import app.vehicle.delivery.DeliveredVehicle

class LoadVehicleCoroutine(
  private val viewModel: VehicleEditViewModel,
  private val vehicle: DeliveredVehicle
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.loadVehicle(vehicle.vin)
  }
}
