package debug

import kotlin.time.Duration

/**
 * The debug settings a car connection runs with: a demo mode that stands in for the car
 * ([DebugConnectionState.INACTIVE] talks to it), a custom interval for the cyclic high-priority
 * messages (null: the default) and whether sending is blocked while the car's send window is full.
 */
data class DebugConnectionConfig(
    val demoModeWithoutCarCommunication: DebugConnectionState,
    val givGoHighPrioInterval: Duration?,
    val shouldBlockSending: Boolean,
)
