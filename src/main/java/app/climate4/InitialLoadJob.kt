package app.climate4

import app.vehicle.toFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest

/**
 * Keeps the thermostat state in line with the latest climate settings.
 */
class InitialLoadJob(private val viewModel: ThermostatViewModel) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun run() {
        // mapLatest drops work for settings that are already replaced, so the newest settings
        // always decide the state.
        viewModel.climateSettings.toFlow()
            .mapLatest {
                viewModel.state = it
            }
            .collect()
    }
}
