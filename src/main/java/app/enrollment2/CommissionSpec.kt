package app.enrollment2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Asks for a refresh of a car's service data: after a new service partner is set for a car, the
 * partner updater calls [refresh] with the car's VIN, and [refreshes] delivers that VIN to whoever
 * reloads the data.
 */
class CommissionSpec(val spinService: SpinService) {
    private val requests = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The VINs whose service data is to be loaded again, in the order they were asked for. */
    val refreshes: SharedFlow<String> = requests.asSharedFlow()

    fun refresh(vin: String) {
        requests.tryEmit(vin)
    }
}
