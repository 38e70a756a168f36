package delivery

import app.resources.StringResource
import app.state5.BaseViewModel
import app.state5.ErrorInfo
import app.state5.Listener
import kotlinx.coroutines.flow.MutableSharedFlow

/** The vehicle delivery screen: a request in flight and its error. */
data class VehicleDeliveryState(val isLoading: Boolean = false, val error: ErrorInfo? = null) : Listener

/** Confirms a vehicle's delivery; [completedSignal] fires once the request succeeds (kind 17 of the screens' collector). */
class VehicleDeliveryViewModel(val strings: StringResource) : BaseViewModel<VehicleDeliveryState>(VehicleDeliveryState()) {
    val completedSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
