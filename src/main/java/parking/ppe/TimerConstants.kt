package parking.ppe

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * The tick of the PPE sub-state machine (SubStateMachine's kind 1): how often it is fed the elapsed
 * time, in milliseconds. No caller gives its value: it follows the other sub-machines' tick
 * (clock.ClockConstants, TimeConstants.defaultRetryDelay, 30 ms).
 */
object TimerConstants {
    /** Read by SubStateMachine only to load this class first. */
    const val marker: Int = 0

    const val timeout: Long = 30L

    /**
     * How often the maneuver controller sends its high-priority message when the debug settings give
     * no interval: the car link's default heartbeat (tordelin VehicleLink: 30 ms).
     */
    val DEFAULT_HIGH_PRIO_INTERVAL: Duration = timeout.milliseconds
}
