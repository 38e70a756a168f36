package app.velmetro.viewmodel

import app.settings8.UserCapabilitySetting
import app.logging.debugLog
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Runs the vehicle access capability operation and handles its results with [WakeUpFlowHandler].
 *
 * @param enabled True to enable vehicle access, false to disable
 */
suspend fun VelmetroViewModel.VehicleWakeUpFlowJob(
    scope: CoroutineScope,
    enabled: Boolean
) {
    // The log message runs before the capability request starts.
    debugLog(scope, "Predictive wake up enabled: $enabled")
    // Handler type 0 flips the switch back to !enabled on error and clears sending on success.
    // The access setting carries CapabilityId.Access; the formatter runs it with a loading state.
    (formatter.handle(UserCapabilitySetting(enabled)) as Flow<Any?>)
        .collect(WakeUpFlowHandler(this, enabled, 0))
}
