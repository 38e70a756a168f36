/*
 * Pushes an Update through StateUpdater, then collects the current temperature's power-state flow
 * into PowerEvent, returning early when that temperature is null.
 */
package app.climate4

import app.ui9.StateUpdater
import kotlinx.coroutines.CoroutineScope

internal suspend fun ClimateViewModel.collectLicenseCoroutine(scope: CoroutineScope) {
    StateUpdater.update(scope, ClimateViewModel.Update(this))
    val currentTemperature = (state as ClimateScreenState).currentTemperature ?: return
    app.state5.Listener(currentTemperature)
        .run(powerState::flowFor)
        .collect(ClimateViewModel.PowerEvent(this))
}
