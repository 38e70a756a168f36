package app.vehicledetails

import app.R
import app.account2.SessionFactoryAction
import app.action5.ActionExecutor
import app.action5.ActionRequest
import app.certificate2.EditLicensePlateHandler
import app.certificate2.RenameVehicleHandler
import app.clipboard.ClipboardData
import app.dispatch8.ActionInvoker
import app.errors.toErrorInfo
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.resources.StringResource
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.state5.Listener
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow

/**
 * The delivered car's details screen (route vehicleDetails, app.ui9 VehicleCertificateScreens'
 * DeliveredVehicleDetailsScreen): the selected car as the garage stores it (SessionFactoryAction's flow, followed
 * while the screen shows) gives its name, model, VIN and licence plate. Its actions: back, copy the VIN
 * (the clipboard event and a confirmation message), rename the car and edit its licence plate (the openers of
 * those screens, which take the car's VIN).
 */
class DeliveredVehicleDetailsViewModel(
    private val selectedVehicle: SessionFactoryAction,
    private val navigator: Navigator,
    private val renameVehicle: RenameVehicleHandler,
    private val editLicensePlate: EditLicensePlateHandler,
    private val clipboard: ActionInvoker,
    private val messages: ActionExecutor,
    private val strings: StringResource,
) : BaseViewModel<DeliveredVehicleDetailsViewModel.State>(State()) {

    /** What the screen shows: the car's rows (a row without a value is left out) and an error over them. */
    data class State(
        val name: String? = null,
        val model: String? = null,
        val vin: String? = null,
        val licensePlate: String? = null,
        val error: ErrorInfo? = null,
    ) : Listener

    init {
        // Read while the screen shows, so again when it shows anew (back from the name or licence plate editor)
        runAction { selected() }
    }

    /** The selected car's rows (an error result: the error screen). */
    private suspend fun selected() {
        @Suppress("UNCHECKED_CAST")
        (selectedVehicle.invoke() as Flow<UiEvent<DeliveredVehicle>>).collect { event ->
            when (event) {
                is SuccessResult -> {
                    val car = event.value
                    updateState {
                        copy(
                            name = car.name,
                            model = car.detail?.deliveredVehicleSpecification?.model,
                            vin = car.vin.value,
                            licensePlate = car.licensePlate,
                        )
                    }
                }
                is ErrorResult -> updateState { copy(error = event.toErrorInfo(strings)) }
                else -> Unit
            }
        }
    }

    fun onGoBack() = navigator.navigateUp()

    fun onErrorConsumed() = updateState { copy(error = null) }

    fun onCopyVin() {
        val vin = state.vin ?: return
        clipboard.dispatchEvent(ClipboardData(strings.getString(R.string.copy_clipboard_description), vin))
        launch { messages.execute(ActionRequest(6, strings.getString(R.string.vehicle_copied_to_clipboard), null, null), false) }
    }

    fun onRenameVehicle() {
        renameVehicle(Vin(state.vin ?: return))
    }

    fun onEditLicensePlate() {
        editLicensePlate(Vin(state.vin ?: return))
    }
}
