/*
 * Wraps a Material3 SheetState; invoking this object within a CoroutineScope suspends on the
 * sheet's hide() call, taking the sheet out of view. Invocation needs a receiving scope.
 */
package app.quaralix

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that suspends on [ModifierChain.refreshState].
 */
@OptIn(ExperimentalMaterial3Api::class)
class RefreshStateSuspend(
    private val store: SheetState,
) {
    suspend operator fun CoroutineScope.invoke() {
        store.hide()
    }
}
