package app.vehicle.ui3

import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle
import app.map.search.MapSearchViewModel
import app.map.status.MapReady
import app.map.status.MapStatus
import app.state5.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class StateEmitter(
    private val owner: BaseViewModel<*>,
    private val forceRefresh: Boolean,
    private val allowed: Boolean,
    private val code: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Code 0 requires a VehicleViewModel owner and UiEvent values. Any other code requires a
        // MapSearchViewModel owner and MapStatus values, or the casts throw.
        when (code) {
            0 -> {
                val vm = owner as VehicleViewModel
                val event = value as UiEvent<*>

                vm.handleVehicleResult(event as UiEvent<DeliveredVehicle>, forceRefresh, allowed)
            }
            else -> {
                val status = value as MapStatus
                val vm = owner as MapSearchViewModel

                // The rating dialog shows only when both flags are true and the map reports
                // MapReady. Any other status hides it again.
                vm.setState(
                    vm.getState().copy(
                        isAppRatingDialogVisible = forceRefresh && allowed && status == MapReady
                    )
                )
            }
        }
    }
}
