/*
 * Combines the save flow's source with a parking state flow, wraps the result with the save flow's
 * loading state and feeds each emitted value to a kind-0 collector.
 */
package app.poi

import app.action3.FlowHelper
import app.flow3.Result
import app.parking.ParkingStateFlow
import app.ui9.withLoading
import kotlinx.coroutines.flow.Flow

// Collects the service save results and hands them to the remove handler.
internal class ServiceResultLoader(
    private val viewModel: ServiceSelectionViewModel,
) {
    suspend fun load() {
        val saveFlow = viewModel.serviceSaveFlow
        val sourceFlow: Flow<Any?> =
            Eu.F_2.C(FlowHelper.asFlow(saveFlow.source), ParkingStateFlow(null, saveFlow, 27))
        // This is an unchecked cast, so each element reaching the collector is treated as a
        // Result.
        val withLoading: Flow<Result<*>> =
            sourceFlow.withLoading(saveFlow.loadingState, null) as Flow<Result<*>>
        // collect suspends until the flow completes, so load returns only after the last result is
        // handled.
        withLoading.collect(ServiceResultCollector(0, viewModel))
    }
}
