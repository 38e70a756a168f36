package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The coroutine builders as the release build's Java callers reach them (kotlinx's BuildersKt facade): `launch(scope,
 * context, start, block, mask)` is `scope.launch(context, start, block)` in its default-mask form (bit 0 set: the
 * scope's own context; bit 1 set: start at once). The block is the caller's suspend lambda (a SuspendLambda subclass
 * taking the scope and the continuation).
 */
object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return scope.launch(
            context = if ((mask and 1) != 0 || context == null) EmptyCoroutineContext else context,
            start = if ((mask and 2) != 0 || start == null) CoroutineStart.DEFAULT else start,
            block = body,
        )
    }
}
