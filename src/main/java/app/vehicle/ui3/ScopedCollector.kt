package app.vehicle.ui3

import app.flow3.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector bound to the vehicle view model and the scope it collects in, as the view model's init builds it
 * (`ScopedCollector(4, scope, viewModel)`). Kind 4 takes the readiness results of the selected car
 * ([VehicleViewModel.observeReadiness]): the screen keeps no state of them, but a failed load is shown as the
 * screen's other failed loads are ([VehicleViewModel.handleVehicleError]: access errors clear the selection,
 * others get a retry or the error overlay). No caller builds another kind.
 */
class ScopedCollector(
    val kind: Int,
    val scope: CoroutineScope,
    val viewModel: VehicleViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> if (value is ErrorResult) viewModel.handleVehicleError(value)
            else -> throw IllegalStateException("ScopedCollector kind $kind is built by no caller")
        }
    }
}
