/*
 * Waits for the suspending chain.hide() to return, then calls callback; a hide that throws or is
 * cancelled never reaches callback.
 */
package app.flow13

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
public class AwaitAndInvokeSecond(
    public val chain: androidx.compose.material3.SheetState,
    public val callback: () -> Any?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        chain.hide()
        callback()
    }
}
