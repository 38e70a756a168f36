package app.charging4

import app.measure.Percentage

/**
 * Collects the charge-limit flow for the limit held in the current state.
 */
internal suspend fun ChargeLimitViewModel.collectChargeLimit() {
    // The cast fails if the state is not a ChargeLimitState; the stored limit is wrapped as a
    // Percentage.
    val limit = (state as ChargeLimitState).chargeLimit
    val flow = settings.handle(Percentage(limit))
    // Suspends until the settings flow completes or the caller is cancelled.
    flow.collect(ChargingUiEmitter(this, 1))
}
