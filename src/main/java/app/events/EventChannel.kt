package app.events

/**
 * What a state machine session runs with: [scheduler] runs its delayed work, such as the
 * machine's safety timeout.
 */
class EventChannel(val scheduler: Scheduler) {

    /** Runs [task] once, [delayMillis] milliseconds from now. */
    fun interface Scheduler {
        fun enqueue(delayMillis: Long, task: () -> Unit)
    }
}
