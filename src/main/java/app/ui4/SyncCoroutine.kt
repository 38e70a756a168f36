package app.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspending wrapper that forwards to source.sync().
 */
@OptIn(ExperimentalMaterial3Api::class)
class SyncCoroutine(val source: SheetState) {
    suspend operator fun invoke() {
        source.show()
    }
}
