/*
 * Suspends until the given SheetState's show call returns.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun suspendWaiter(chain: SheetState) {
    chain.show()
}
