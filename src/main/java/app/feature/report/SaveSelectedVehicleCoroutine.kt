/*
 * Looks up the vehicle for the VIN in the trip statistics state. It then sends the state's license
 * plate for that VIN to the license plate updater and collects the result flow into
 * ResultCollector kind 17.
 */
package app.feature.report

import app.state5.getState
import app.logging.messages.logMessage
import handlers.ResultCollector
import kotlinx.coroutines.CoroutineScope
import logging.log

class SaveSelectedVehicleCoroutine(
  private val viewModel: TripStatisticsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val vehicle = viewModel.getState().vin?.let { vin -> viewModel.vehicleRepository.getVehicle(vin) }

    if (vehicle == null) {
      // Reached both when the state has no VIN and when no vehicle is found. The update is
      // skipped.
      log("*MS:" + scope.tag(), 4, logMessage("Error while get selected vehicle - null was returned"))
      return
    }

    // The state is read again, as it may have changed while the vehicle was loaded.
    val viewModelState = viewModel.getState()
    viewModel.licensePlateUpdater
      .updateLicensePlate(viewModelState.licensePlate, vehicle.vin)
      .collect(ResultCollector(viewModel, 17))
  }
}
