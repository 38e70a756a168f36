/*
 * Joins the plans use case with the SolbeVo ventilation flow and passes each latest pair to
 * PairEventHandler.
 */
package app.flow.map

import app.emitter.OperationRequest
import app.flow3.UiEvent
import app.usecase.observeFlow
import app.ventilation.VentilationType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class CombinedCollector(private val viewModel: VentilationViewModel) {
    suspend fun collectFlow() {
        val plansFlow = observeFlow(viewModel.plansUseCase)
        val ventilationFlow = viewModel.ventilationCalculator.flowForMode(VentilationType.SolbeVo)
        // combine emits only once both flows have emitted, then again on any new value from
        // either.
        val combinedFlow = combine(plansFlow, ventilationFlow) { plans, ventilation -> Pair(plans as UiEvent<*>, ventilation as OperationRequest) }
        // collectLatest cancels a handler still running when a newer pair arrives.
        combinedFlow.collectLatest { PairEventHandler(viewModel).handle(it) }
    }
}
