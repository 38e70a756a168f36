package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends until chain.c() returns, with no action run afterwards.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun pausedWaiter(chain: SheetState) {
    chain.hide()
}
