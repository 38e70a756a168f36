/*
 * Collects flows for VehicleEditViewModel in one of two modes, fixed when the collector is built.
 * Mode 0, used by EnrollmentStateLoader, maps each UiEvent to the loading flag, the delivered
 * vehicle's plate and VIN, or an error state. Any other mode takes a settled result. On success it
 * runs the vehicle flow source in edit mode and the update use case otherwise. On error it only
 * sets the error state.
 */
package app.dispatch5

import app.action3.Route
import app.ui10.toErrorState
import app.vehicle.delivery.DeliveredVehicle
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(private val state: VehicleEditViewModel, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
            // A value that is not a UiEvent throws ClassCastException.
            val result = value as UiEvent<*>
            val licensePlate = state.getState().originalPlateValue
            // Events apply only while the entered plate equals the original or there is no
            // original. For example, with original "AB1" and entered "AB2", the event is dropped.
            if (state.getState().licensePlate == licensePlate || licensePlate == null) {
                state.setState(
                    when (result) {
                        is Loading -> state.getState().copy(isLoading = true)
                        is SuccessResult<*> -> (result.value as DeliveredVehicle).let {
                            // onLicensePlateChanged runs before the copy, and the copy reads
                            // getState() afresh, so its changes are kept. A null plate is passed
                            // as an empty string.
                            state.onLicensePlateChanged(it.licensePlate ?: "")
                            state.getState().copy(isLoading = false, vin = it.vin)
                        }
                        is ErrorResult -> state.getState().copy(
                            isLoading = false,
                            errorState = result.toErrorState(resourceProvider = state.resourceProvider)
                        )
                    }
                )
            } }
            else -> {
                // Unlike mode 0, this branch has no plate check and never touches isLoading.
                when (val result = value as app.flow3.SettledResult<*>) {
                    is SuccessResult<*> -> {
                        if (state.getState().isEditMode) {

                            Route.execute(state.vehicleFlowSource)
                        } else {

                            Route.execute(state.updateUseCase)
                        }
                    }
                    is ErrorResult -> {

                        state.setState(
                            state.getState().copy(
                                errorState = result.toErrorState(resourceProvider = state.resourceProvider)
                            )
                        )
                    }
                }
            }
        }
    }
}
