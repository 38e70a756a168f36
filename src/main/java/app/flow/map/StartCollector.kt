/*
 * Combines the SolbeVo ventilation source with the data repository through combineFeature. Each
 * latest event goes to a new ControlEventHandler, and a handler still running is cancelled.
 */
package app.flow.map

import app.features.Feature
import app.presentation.combineFeature
import kotlinx.coroutines.flow.collectLatest

class StartCollector(private val viewModel: VentilationViewModel) {
    suspend fun collectFlow() {
        val ventilationSource = viewModel.ventilationSource.flowFor(Feature.SolbeVo)
        combineFeature(ventilationSource, viewModel.dataRepository, StateCallback(viewModel, 2))
            .collectLatest { ControlEventHandler(viewModel).handle(it) }
    }

}
