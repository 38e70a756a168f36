package app.spin2

import kotlin.time.Duration

/**
 * Value holder; equality covers all three fields.
 */
data class SpinStatus(
    val state: SpinState,
    val remainingTries: Int,
    val lockedWaitingTime: Duration,
)
