package worker

import app.ui9.logErrorTagged
import app.ui9.logThrowable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The worker scope's handler of uncaught exceptions (worker.WorkerCoroutineScope): a failure of a worker coroutine
 * is logged with its stack trace (app.ui.theme2.ValueFactory kind 8 is its message) instead of crashing the app.
 */
object WorkerErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /** The one handler, for Java callers. */
    @JvmField
    val instance: WorkerErrorHandler = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logErrorTagged(null) { "handleException(): Uncaught exception occurred in Worker coroutines." }
        logThrowable(exception)
    }
}
