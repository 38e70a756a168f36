package dispatching

import app.scheduling.HandlerDispatcher
import app.scheduling.MainThreadScheduler
import java.util.concurrent.TimeUnit

/**
 * Posts [task] to run after [delay] [timeUnit]s on this dispatcher, or on the main thread when
 * there is none.
 */
fun HandlerDispatcher?.dispatchDelayed(delay: Long, timeUnit: TimeUnit, task: Runnable) {
    (this ?: MainThreadScheduler).postDelayed2(delay, task, timeUnit)
}
