package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

internal class ObserveRefreshJob(
    private val viewModel: VehicleViewModel
) {
    suspend fun run() {
        // The resolved flow is transformed before collection, and the code 10 selects the
        // collector branch.
        val flow = Eu.F_2.o(
            FlowHelper.resolve(viewModel.vehicleInfoState) as Flow<Any?>
        ) as Flow<Any?>

        flow.collect(StateCollector(viewModel, 10))
    }
}
