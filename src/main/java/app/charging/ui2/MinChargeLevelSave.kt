package app.charging.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * Sends the minimum charge level setting (TemperatureViewModel.onMinChargeLevelSave): the
 * departures are observed with the new level, and the loading, success and error of that request
 * show in the view model's state (ChargeLevelCollector).
 */
class MinChargeLevelSave(private val viewModel: TemperatureViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChargeLevelCollector(viewModel)(scope)
    }
}
