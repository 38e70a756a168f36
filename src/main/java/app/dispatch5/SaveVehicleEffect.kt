package app.dispatch5

import app.ui9.withLoading
import app.vehicle.usecase.invoke

/**
 * Reads vin and plate once up front, so later state changes do not alter what gets saved.
 */
suspend fun VehicleEditViewModel.saveVehicleEffect() {
    val vin = state.vin
    val licensePlate = state.licensePlate
    updateLicensePlateUseCase(licensePlate, vin)
        .withLoading(dispatcher, null)
        .collect { result ->
            // The save's results go to StateCollector's save branch: a success moves on, an error is shown.
            StateCollector(this, 1).emit(result)
        }
}
