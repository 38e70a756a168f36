package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/**
 * Keeps the selected car's map pins loaded while the vehicle screen lives: collects the pins flow of
 * [VehicleViewModel.remoteConfig] (app.pins.DataLoader, which looks the pins up for each selected car as the flow
 * runs). The screen's state keeps none of the pins; the map reads them from their own source. Built as the view
 * model's init builds its jobs, with the view model and no continuation.
 */
class ObserveMapJob(val viewModel: VehicleViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (FlowHelper.asFlow(viewModel.remoteConfig) as Flow<*>).collect {}
    }
}
