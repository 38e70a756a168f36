package app.dispatch5

import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.Vin

/**
 * State class for vehicle edit form
 */
data class VehicleFormState(
    val title: String,
    val licensePlate: String,
    val errorMessage: String?,
    val errorState: ErrorInfo?,
    val isValid: Boolean,
    val isCancelDialogVisible: Boolean,
    val isLoading: Boolean,
    val isEditMode: Boolean,
    val vin: Vin,
    val originalPlateValue: String?,
) : Listener
