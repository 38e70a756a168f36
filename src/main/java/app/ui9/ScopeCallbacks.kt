package app.ui9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.job

/**
 * Clean-up handlers tied to a coroutine scope: a registered handler runs once when the scope's
 * job ends (for the view models' never-ending collections, when they are cancelled) and receives
 * the cause, null after a normal end.
 */
object ScopeCallbacks {
    @JvmStatic
    fun register(scope: CoroutineScope, handler: (Throwable?) -> Unit): DisposableHandle =
        scope.coroutineContext.job.invokeOnCompletion(handler)
}

/** [ScopeCallbacks.register] on this scope (the map control view model's observers). */
fun CoroutineScope.onCancellation(handler: (Throwable?) -> Unit): DisposableHandle =
    ScopeCallbacks.register(this, handler)

/**
 * Runs [block] once this scope's job ends, however it ends (the backup view model's delete and
 * restore steps report their outcome through it).
 */
fun CoroutineScope.attachScopeCallback(block: () -> Unit): DisposableHandle =
    ScopeCallbacks.register(this) { block() }
