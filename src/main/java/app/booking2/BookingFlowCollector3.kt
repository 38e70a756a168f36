/*
 * Resolves the region repository through FlowHelper, treats the result as a Flow and hands every
 * emitted item to a kind-0 VehicleCollector.
 */
package app.booking2

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the region repository flow with VehicleCollector kind 0.
 */
class BookingFlowCollector3(private val viewModel: ServiceBookingViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The cast throws ClassCastException if the resolved value is not a Flow.
        val flow = FlowHelper.resolve(viewModel.regionRepository) as Flow<*>
        val collector: VehicleCollector = VehicleCollector(viewModel, 0)
        // Suspends until the flow completes or the caller is cancelled.
        flow.collect(collector)
    }
}
