/*
 * Collects every value of viewModel.keyRequests, repeats included, into a StateCollector built
 * with code 9.
 */
package app.vehicle.ui3

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow

internal class ObserveStateJob(
    private val viewModel: VehicleViewModel
) {
    suspend fun run() {
        val flow = FlowHelper.resolve(viewModel.keyRequests) as Flow<Any?>

        flow.collect(StateCollector(viewModel, 9))
    }
}
