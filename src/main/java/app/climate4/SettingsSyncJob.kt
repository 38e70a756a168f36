/*
 * Depending on updateState, either sends the thermostat's target temperature and reports each
 * result, or reads the climate settings and reports each of them.
 */
package app.climate4

import app.actions3.ClimateParams
import app.logging.logDebug
import app.action3.toFlow

class SettingsSyncJob(
    private val viewModel: ThermostatViewModel,
    private val updateState: Boolean,
) {
    suspend fun run() {
        logDebug(viewModel) { "Syncing climate settings, updateState=$updateState" }
        if (updateState) {
            // With no target temperature, nothing is sent and run returns at once.
            val targetTemperature = viewModel.state.targetTemperature ?: return
            viewModel.eventSource.execute(ClimateParams(targetTemperature, null))
                .collect { viewModel.onTemperatureResult(it) }
        } else {
            viewModel.settingsSource.toFlow()
                .collect { viewModel.onSettingsResult(it) }
        }
    }
}
