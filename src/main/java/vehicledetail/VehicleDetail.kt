package vehicledetail

import androidx.lifecycle.viewModelScope
import app.flow3.Result
import app.render.Render
import app.state5.BaseViewModel
import app.state5.Listener
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import climate.CommandProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The vehicle detail screen's header: the vehicle's name, VIN and side picture. */
data class VehicleDetailState(
    val vehicleName: String = "",
    val vin: Vin? = null,
    val image: Render? = null,
    val isLoading: Boolean = false,
) : Listener

/** Shows the delivered vehicle that [vehicle] loads (kind 6 of the screens' collector applies each result). */
class VehicleDetailViewModel(vehicle: Flow<Result<DeliveredVehicle>>) :
    BaseViewModel<VehicleDetailState>(VehicleDetailState()) {
    init {
        viewModelScope.launch { vehicle.collect(CommandProcessor(this@VehicleDetailViewModel, 6)) }
    }
}
