package app.vehicle.ui3

import app.action3.FlowHelper
import app.charging4.ViewModelCallbackAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Hands the car's "update-battery-support" operation requests (the charging topic that
 * [VehicleViewModel.vehicleSummary], UpdateBatterySupportAction, observes) to the view model's
 * onUpdateBatterySupport, ViewModelCallbackAdapter kind 5. Built as the view model's init builds its
 * jobs, with the view model and no continuation.
 */
class ObserveBatteryJob(val viewModel: VehicleViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowHelper.asFlow(viewModel.vehicleSummary).collect(ViewModelCallbackAdapter(viewModel, 5))
    }
}
