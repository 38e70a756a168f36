package app.flow10

/**
 * The charging policy that [ChargingRepository] is built with; app.charging8.NoOpObserver is its
 * plain form, with nothing of its own.
 */
interface ChargingPolicy
