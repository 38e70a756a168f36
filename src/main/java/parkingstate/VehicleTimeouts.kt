package parkingstate

/**
 * The MLB parking states' timeouts in milliseconds of the timeout tick (TimeoutEvent.timeoutStatus,
 * FlowTransform). No caller gives their values: the numbers are guesses, [delay] the 2 s of
 * FlowTransform's example.
 */
object VehicleTimeouts {
    /** How long a pull-out may run before the motor times out. Guessed. */
    const val pulloutTimeout: Long = 35_000L

    /** The drive activation threshold while parking. Guessed (as DriveTimings'). */
    const val idle: Long = 2_000L

    /** The drive activation threshold otherwise. Guessed (as DriveTimings'). */
    const val engaged: Long = 2_000L

    /** The lock state's delay period; it gives up after three (FlowTransform's example: 2 s). */
    const val delay: Long = 2_000L
}
