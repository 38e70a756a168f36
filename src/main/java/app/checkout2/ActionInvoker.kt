package app.checkout2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the action finishes; exceptions pass to the caller.
 */
internal suspend fun actionInvoker(action: suspend () -> Unit) {
    action.invoke()
}

/**
 * The child coroutine that the checkout launches for one of its actions: it runs the action
 * through [actionInvoker], so the action's failure ends only this child's work.
 */
class ActionInvoker(private val action: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    // Java builds it with a trailing completion argument, which is not needed here.
    constructor(action: suspend () -> Unit, completion: Continuation<*>?) : this(action)

    override suspend fun invoke(scope: CoroutineScope) = actionInvoker(action)
}
