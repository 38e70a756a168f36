package app.events

import app.vehicle.events.TaskDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * What a state machine session runs with: [queue] runs its tasks one at a time and its delayed
 * work, such as the machine's safety timeout ([scheduler]).
 */
class EventChannel(val queue: TaskDispatcher) {

    /** A session's channel over its [environment] scope: closing the scope stops its tasks. */
    constructor(environment: CoroutineScope) : this(TaskDispatcher(environment))

    val scheduler: Scheduler get() = queue

    /** Runs [task] once, [delayMillis] milliseconds from now. */
    fun interface Scheduler {
        fun enqueue(delayMillis: Long, task: () -> Unit)
    }
}
