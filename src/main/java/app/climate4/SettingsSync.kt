/*
 * Sends the current seat choices to the power source: it builds a copy of the stored original
 * settings whose engine and headlight fields come from the view model's seat state. It then
 * collects the flow from loadServiceStatus with a FlowDispatcher tagged with event 14.
 */
package app.climate4

import app.charging5.FlowDispatcher
import app.state5.getState
import kotlinx.coroutines.CoroutineScope
import app.screens2.toBooleanOrNull

class SettingsSync(
    private val viewModel: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val apiClient = viewModel.powerSource
        val originalSettings = viewModel.originalSettings

        // Fields not listed keep their stored values.
        val ac = originalSettings.copy(
            leftEngine = viewModel.getState().leftSeat.toBooleanOrNull(),
            rightEngine = viewModel.getState().rightSeat.toBooleanOrNull(),
            leftHeadlight = viewModel.getState().leftRearSeat?.toBooleanOrNull(),
            rightHeadlight = viewModel.getState().rightRearSeat?.toBooleanOrNull(),
        )

        val powerSource = apiClient.loadServiceStatus(ac)
        powerSource.collect(FlowDispatcher(EVENT_SETTINGS_REFRESH, viewModel, scope))
    }

    companion object {
        private const val EVENT_SETTINGS_REFRESH = 14
    }
}
