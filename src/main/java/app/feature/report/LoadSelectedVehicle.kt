/*
 * Looks up the vehicle whose VIN is in the current edit state and copies its license plate into
 * that state, using an empty string when the plate is null; with no VIN or no matching vehicle, it
 * logs an error instead.
 */
package app.feature.report

import app.logging.FileLogger
import app.messages.MessageFormatter
import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

suspend fun loadSelectedVehicle(scope: CoroutineScope, viewModel: TripStatisticsViewModel) {
    val vehicleState = viewModel.state() as VehicleEditState
    val vin = vehicleState.vin
    val selectedVehicle = if (vin != null) viewModel.vehicleRepository.findVehicle(vin) else null

    if (selectedVehicle != null) {
        // State is read again after the suspending lookup, so the copy builds on the current state
        // rather than the earlier snapshot.
        val vehicleState = viewModel.state() as VehicleEditState
        viewModel.updateState(
            vehicleState.copy(
                licensePlate = selectedVehicle.licensePlate ?: ""
            )
        )
    } else {
        FileLogger.writeLog(
            "*MS:" + StateUpdater.classTag(scope),
            4,
            MessageFormatter.format("Error while get selected vehicle - null was returned")
        )
    }
}
