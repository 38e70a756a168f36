package app.coroutine5

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine builder under the name these callers import (kotlinx's BuildersKt facade, as app.coroutines.CoroutineLauncher
 * answers it): Java's `launch(scope, context, start, block, mask)` default-mask form runs app.coroutines.CoroutineLauncher's
 * launch; the Kotlin callers name only the scope, the context and the block (`launch(scope, io, block = task)`), which
 * is the same launch with no mask bit set (a null context is the scope's own, a null start starts at once).
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext? = null, start: CoroutineStart? = null, block: Any, mask: Int = 0): Job =
        app.coroutines.CoroutineLauncher.launch(scope, context, start, block, mask)
}
