/*
 * Builds the air-conditioning settings flow from the settings store, posts collection errors to
 * the sink, applies charging settings, then loads each value through a ClimateStateUpdater.
 */
package app.climate4

import app.action3.asFlow
import app.screens2.collectAndLoad
import app.theme.withCapability
import app.ui10.collectCapabilityFlow
import app.vehicle.delivery.CapabilityId

internal suspend fun ClimateScreenViewModel.climateLoadCoroutine() {
    val climateSettings = settingsStore.asFlow()
        .collectCapabilityFlow(CapabilityId.AirConditioning) {
            sink.postError(it)
        }
        .withCapability(CapabilityId.AirConditioning) { applyChargingSettings(it) }
    val updateTransform = ClimateStateUpdater(this)
    climateSettings.collectAndLoad(updateTransform)
}
