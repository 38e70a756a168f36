package debug

import car.version.DiagnosticUnknown
import car.version.PiloPaVersion
import kotlin.time.Duration

/**
 * The debug settings a car connection runs with: a demo mode that stands in for the car
 * ([DebugConnectionState.INACTIVE] talks to it), a custom interval for the cyclic high-priority
 * messages (null: the default), whether sending is blocked while the car's send window is full, and a
 * [diagnostic] version that replaces the one the car reports ([DiagnosticUnknown]: none).
 */
data class DebugConnectionConfig(
    val demoModeWithoutCarCommunication: DebugConnectionState,
    val givGoHighPrioInterval: Duration?,
    val shouldBlockSending: Boolean,
    val diagnostic: PiloPaVersion = DiagnosticUnknown,
)
