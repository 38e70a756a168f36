/*
 * Drives the vehicle edit form: its state lives in BaseViewModel, and changes go through
 * updateState with a copy of the current state. Construction starts an asynchronous VIN load, and
 * each plate edit is checked by the forbidden-substring validator, uppercased and stored with its
 * validity and error text. The save effect later reads vin and licensePlate from this same state.
 */
package app.dispatch5

import app.R
import app.config.AppConfig
import app.events6.EventEmitter as AppDispatcher
import app.resources.StringResource
import app.state5.BaseViewModel
import app.vehicle7.VehicleRepository
import app.vehicle.delivery.Vin
import app.vehicle.settings.GetCurrentVinUseCase
import app.vehicle.settings.ValidatePlateFormatUseCase
import app.vehicle.settings.VehicleSettingsUseCase
import app.vehicle.usecase.FetchVehicleDataUseCase
import app.vehicle.usecase.GetVehicleUseCase
import app.account2.ForbiddenSubstringCheck as LicensePlateValidator
import app.vehicle.usecase.UpdateLicensePlateUseCase
import java.util.Locale
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import events.eventFlow

/**
 * ViewModel for vehicle edit screen
 */
class VehicleEditViewModel(
    val config: AppConfig,
    val getVehicleUseCase: GetVehicleUseCase,
    val vehicleRepository: VehicleRepository,
    val fetchVehicleDataUseCase: FetchVehicleDataUseCase,
    val validatePlateFormatUseCase: ValidatePlateFormatUseCase,
    val getCurrentVinUseCase: GetCurrentVinUseCase,
    val updateLicensePlateUseCase: UpdateLicensePlateUseCase,
    val licensePlateValidator: LicensePlateValidator,
    val vehicleSettingsUseCase: VehicleSettingsUseCase,
    val stringResource: StringResource,
    val dispatcher: AppDispatcher,
) : BaseViewModel<VehicleFormState>(
    initialState =
        VehicleFormState(
            title = "",
            licensePlate = "",
            errorMessage = null,
            errorState = null,
            isValid = false,
            isCancelDialogVisible = false,
            isLoading = false,
            isEditMode = false,
            vin = Vin(""),
            originalPlateValue = null,
        ),
) {
    /**
     * Launched in viewModelScope, so the VIN load is cancelled with the ViewModel and lands in
     * state only after construction has returned.
     */
    init {
        // Load VIN
        viewModelScope.launch {
            val vin = getCurrentVinUseCase()
            // Copies state as it is when the VIN arrives, not at launch, so plate edits made
            // meanwhile survive.
            updateState(state.copy(vin = vin))
        }
    }

    /**
     * Example: an accepted "ab12" as the first value gives licensePlate and originalPlateValue
     * "AB12"; a later accepted "cd34" changes only licensePlate, to "CD34". Locale.ROOT keeps the
     * uppercasing independent of the device language.
     */
    fun onPlateChanged(value: String) {
        val newState =
            if (licensePlateValidator.hasNoForbiddenSubstrings(value)) {
                // The first accepted value is kept as the original plate
                state.copy(
                    licensePlate = value.uppercase(Locale.ROOT),
                    errorMessage = null,
                    isValid = true,
                    originalPlateValue =
                        if (state.originalPlateValue == null) {
                            value.uppercase(Locale.ROOT)
                        } else {
                            state.originalPlateValue
                        },
                )
            } else {
                // A rejected value is still stored, uppercased, so the field shows it with the
                // error; originalPlateValue is left as it was.
                state
                    .copy(
                        licensePlate = value.uppercase(Locale.ROOT),
                        errorMessage = stringResource.getString(R.string.vehicle_edit_error_forbidden_words),
                        isValid = false,
                    )
            }
        updateState(newState)
    }

    /** Closing the screen (back, or leaving the enrollment): the screen collects these and goes back. */
    val closeEvents = eventFlow()

    /** Whether the screen's opening load has started (getScreenOpenEvent). */
    internal var screenOpened = false
}
