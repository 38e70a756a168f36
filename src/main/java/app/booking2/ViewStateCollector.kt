/*
 * Resolves the date formatter through FlowHelper as a Flow and passes each item to a kind-1
 * VehicleCollector, suspending until the flow ends.
 */
package app.booking2

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the date formatter flow with VehicleCollector kind 1.
 */
class ViewStateCollector(private val viewModel: ServiceBookingViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = FlowHelper.resolve(viewModel.dateFormatter) as Flow<*>
        val collector: VehicleCollector = VehicleCollector(viewModel, 1)
        flow.collect(collector)
    }
}
