/*
 * Copies each vehicle name the source emits into vehicleName; suspends until that flow ends.
 */
package app.dispatch5

import app.config.toFlow
import kotlinx.coroutines.flow.map

suspend fun SettingsViewModel.observeVehicleEffect() {
    source.toFlow()
        .map { it.vehicle.name }
        .collect { name ->
            updateState(state.copy(vehicleName = name))
        }
}
