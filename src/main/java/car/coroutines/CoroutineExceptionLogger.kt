package car.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import technology.veltenor.cat.lcclog.logWarn

/**
 * Logs an uncaught exception of a coroutine of [owner]'s scope as a warning, so that one failing
 * child does not go unnoticed (the scope's supervisor job keeps the others running).
 */
class CoroutineExceptionLogger(private val owner: Any) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        owner.logWarn("RPAPlugin", exception) { "Uncaught exception in $context" }
    }
}
