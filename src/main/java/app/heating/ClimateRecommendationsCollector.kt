package app.heating

import app.action3.toFlow
import app.flow3.UiEvent
import heating.BelroZoStatus
import heating.ClimateFeature
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class ClimateRecommendationsCollector(
    private val viewModel: HeatingViewModel
) {

    /**
     * Suspends until all four flows complete or the scope is cancelled.
     */
    suspend fun collect() {
        val temperatureFlow = viewModel.temperatureRepository.toFlow()
        val belroZoFlow = viewModel.modeSelector.buildStateFlow(ClimateFeature.BelroZo)
        val plansFlow = viewModel.modeSelector.buildStateFlow(ClimateFeature.PlansRequest)
        val targetTemperatureFlow = viewModel.modeSelector.buildStateFlow(ClimateFeature.SetTargetTemperature)
        // combine emits only after every one of the four flows has emitted at least once.
        val combined = combine(temperatureFlow, belroZoFlow, plansFlow, targetTemperatureFlow, ClimateStateCombiner())
        // Equal consecutive states are skipped, and collectLatest cancels dispatch of an older
        // state when a newer one arrives.
        // Each pair's status event goes to the view model's status handling (EventDispatcher's EventHandler is left
        // out); following the requests is what reloads the status once one of them finishes (ModeCommandProvider).
        combined.distinctUntilChanged().collectLatest { viewModel.onStatusEvent(it.first as UiEvent<BelroZoStatus>) }
    }
}
