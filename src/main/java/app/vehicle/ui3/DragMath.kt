package app.vehicle.ui3

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * SessionLauncher's third collector: the vehicle's connection status into the view model's state
 * ([VehicleViewModel.collectConnectionStatus], StateCollector kind 11).
 */
class DragMath(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    // The form SessionLauncher builds (the view model and a continuation it does not use).
    constructor(viewModel: VehicleViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectConnectionStatus()
    }
}
