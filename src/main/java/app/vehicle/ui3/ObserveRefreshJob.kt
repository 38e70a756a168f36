/*
 * Collects viewModel.vehicleInfoState into a StateCollector built with code 10, dropping
 * consecutive equal values, and suspends for as long as that flow runs.
 */
package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow
import app.collect.FlowUtils

internal class ObserveRefreshJob(
    private val viewModel: VehicleViewModel
) {
    suspend fun run() {
        val flow = FlowUtils.distinctUntilChanged(
            FlowHelper.resolve(viewModel.vehicleInfoState) as Flow<Any?>
        ) as Flow<Any?>

        flow.collect(StateCollector(viewModel, 10))
    }
}
