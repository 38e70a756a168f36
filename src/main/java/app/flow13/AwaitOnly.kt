/*
 * Suspending block that awaits chain.show() and then completes, with no further work.
 */
package app.flow13

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
public class AwaitOnly(public val chain: androidx.compose.material3.SheetState) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        chain.show()
    }
}
