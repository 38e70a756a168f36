package app.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspending wrapper that forwards to source.load().
 */
@OptIn(ExperimentalMaterial3Api::class)
class LoadCoroutine(val source: SheetState) {
    suspend operator fun invoke() {
        source.hide()
    }
}
