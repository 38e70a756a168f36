/*
 * Receives flow values and routes them by code. With 0, it casts the owner to VehicleViewModel and
 * passes each UiEvent to handleVehicleResult along with both flags. With any other code, it treats
 * the value as a map status and updates isEnabled in the map search view model's state.
 */
package app.vehicle.ui3

import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle
import app.map.search.SpeechSearchViewModel as MapSearchViewModel
import state.ReadyState as MapReady
import state.State as MapStatus
import app.state5.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class StateEmitter(
    private val owner: BaseViewModel<*>,
    private val forceRefresh: Boolean,
    private val allowed: Boolean,
    private val code: Int
) : FlowCollector<Any?> {

    /**
     * The speech search's form (SpeechSearchViewModel: its feature flag and the user's charging
     * capability): any code but 0 reads the map search's status.
     */
    constructor(owner: BaseViewModel<*>, forceRefresh: Boolean, allowed: Boolean) : this(owner, forceRefresh, allowed, 1)

    override suspend fun emit(value: Any?) {
        when (code) {
            0 -> {
                // The code must match the owner's actual type, or this cast throws
                // ClassCastException.
                val vm = owner as VehicleViewModel
                val event = value as UiEvent<*>

                vm.handleVehicleResult(event as UiEvent<DeliveredVehicle>, forceRefresh, allowed)
            }
            else -> {
                val status = value as MapStatus
                val vm = owner as MapSearchViewModel

                // isEnabled is true only if forceRefresh, allowed and status == MapReady all hold;
                // for example, allowed false keeps it false even when ready. All other state
                // fields carry over through copy.
                vm.setState(
                    vm.getState().copy(
                        isEnabled = forceRefresh && allowed && status == MapReady
                    )
                )
            }
        }
    }
}
