/*
 * Wraps a Material3 SheetState; invoking this object within a CoroutineScope suspends on the
 * sheet's show() call, bringing the sheet into view.
 */
package app.quaralix

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that suspends on [ModifierChain.loadState].
 */
@OptIn(ExperimentalMaterial3Api::class)
class LoadStateSuspend(
    private val store: SheetState,
) {
    suspend operator fun CoroutineScope.invoke() {
        store.show()
    }
}
