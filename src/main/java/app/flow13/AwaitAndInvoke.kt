/*
 * Suspends on chain.hide() and calls callback only after it returns, so if the hide is cancelled
 * or throws, callback never runs.
 */
package app.flow13

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
public class AwaitAndInvoke(
    public val chain: androidx.compose.material3.SheetState,
    public val callback: () -> Any?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        chain.hide()
        callback()
    }
}
