package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends on chain.c() first, so action never runs if that call throws or the coroutine is
 * cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun waitAndRunAction(chain: SheetState, action: () -> Unit) {
    chain.hide()
    action()
}
