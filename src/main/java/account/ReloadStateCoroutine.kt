package account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the bottom sheet; show suspends until its animation ends or is cancelled.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ReloadStateCoroutine(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
