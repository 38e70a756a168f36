/*
 * Suspend lambda that shows the given bottom sheet state when launched. Its scope and completion
 * arguments go unused.
 */
package app.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class SyncCoroutine(val source: SheetState, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        source.show()
    }
}
