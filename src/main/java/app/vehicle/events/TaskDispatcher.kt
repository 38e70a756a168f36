package app.vehicle.events

import app.events.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * A connection session's task queue: everything posted to it runs one task at a time, in posting
 * order, on the session's [scope] (closing the scope drops what is still queued).
 */
class TaskDispatcher(val scope: CoroutineScope) : EventChannel.Scheduler {

    @OptIn(ExperimentalCoroutinesApi::class)
    private val serial = Dispatchers.Default.limitedParallelism(1)

    /** Runs [task] after the tasks posted before it. */
    fun post(task: () -> Any?) {
        scope.launch(serial) { task() }
    }

    /** Runs [task] after the tasks posted before it (the name the maneuver controller calls it by). */
    fun submit(task: () -> Any?) = post(task)

    /** Runs the suspending [block] on the queue. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(serial, block = block)

    /** Runs [task] on the queue once [delay] has passed. */
    fun runDelayed(delay: Duration, task: () -> Unit) {
        scope.launch(serial) {
            delay(delay)
            task()
        }
    }

    /** Runs [task] on the queue [delayMillis] milliseconds from now. */
    fun schedule(delayMillis: Long, task: () -> Any?) {
        runDelayed(delayMillis.milliseconds) { task() }
    }

    override fun enqueue(delayMillis: Long, task: () -> Unit) = schedule(delayMillis, task)
}
