/*
 * Merges the air-conditioning feature observation, the view model's preferences and a thermostat
 * callback into one event stream and passes each event to EventHandler; collectLatest cancels an
 * unfinished handler once a newer event arrives.
 */
package app.climate4

import common.combineWith
import feature.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private class AirConditioningObserver(private val viewModel: ThermostatViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        combineWith(
            viewModel.featureStore.observeFeature(
                Feature.AirConditioning
            ),
            viewModel.preferences,
            ThermostatCallback(viewModel, 1)
        ).collectLatest { event -> EventHandler(viewModel)(event) }
    }
}
