/*
 * Checks an entered VIN against the view model. If cameraProvider already holds an activated
 * vehicle for it, the state switches to an error dialog. Otherwise inputValidator decides between
 * fetching the vehicle and showing an inline input error. Each branch reads the current state once
 * and writes a modified copy through updateState.
 */
package app.parking.ui

import app.R

import androidx.lifecycle.viewModelScope
import app.account2.InputValidation
import app.vehicle.delivery.VehicleState
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.launch

class ValidateInputLambda(
    private val viewModel: QrScannerViewModel,
    private val input: String
) {
    suspend operator fun invoke() {
        // A null result, or a vehicle in any state other than Activated, falls through to format
        // validation.
        val activatedVehicle = viewModel.cameraProvider.loadByKey(input) as DeliveredVehicle?
        if (activatedVehicle != null && activatedVehicle.state == VehicleState.Activated) {
            with(viewModel) {
                val oldState = state
                val resources = errorReporter
                // The dialog body names the vehicle, and uses the my_vw string when the vehicle
                // has no name.
                updateState(
                    oldState.copy(
                        isDialogError = true,
                        errorTitle = resources.getString(R.string.ts_input_vg5_error_header_v1),
                        errorBody = resources.getString(
                            R.string.ts_input_vg5_error_text_vehicle_v1,
                            activatedVehicle.name ?: resources.getString(R.string.my_vw)
                        )
                    )
                )
            }
        } else {
            with(viewModel) {
                val oldState = state
                val resources = errorReporter
                val inputValidation = inputValidator.validate(input)
                when (inputValidation) {
                    // The fetch runs in a new coroutine in viewModelScope, so this invoke returns
                    // without waiting for it and sets no state itself on this path.
                    InputValidation.Valid -> viewModelScope.launch {
                        FetchInputLambda(viewModel, input).invoke()
                    }
                    InputValidation.VinNotFormatted -> {
                        updateState(oldState.copy(inputErrorMessage = resources.getString(R.string.error_vin_not_formatted_v1)))
                    }
                    else -> {
                        // Any validation result other than Valid and VinNotFormatted shows the
                        // generic invalid-VIN message.
                        updateState(oldState.copy(inputErrorMessage = resources.getString(R.string.error_invalid_vin_v1)))
                    }
                }
            }
        }
    }
}
