package dispatching

import app.scheduling.HandlerDispatcher
import app.scheduling.MainThreadScheduler

/**
 * Posts [runnable] to this dispatcher, or to the main thread when there is none.
 */
fun HandlerDispatcher?.dispatch(runnable: Runnable) {
    (this ?: MainThreadScheduler).post2(runnable)
}
