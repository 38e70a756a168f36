package statemachine2

/**
 * The tick a running state machine feeds its states (app.parking.ActionFactory, every getTimeoutMillis()): [time] is
 * the milliseconds since the machine's last transition, which the states compare with their timeouts. The scenario
 * states read it as [timeoutStatus].
 */
class TimeoutEvent(val time: Long) : Event() {
    val timeoutStatus: Long get() = time

    /** The same milliseconds as the drive states (LambdaDispatch) read them. */
    val elapsed: Long get() = time
}
