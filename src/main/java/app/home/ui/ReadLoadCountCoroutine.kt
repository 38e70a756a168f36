package app.home.ui

import app.viewmodel6.StatisticsState
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that moves [uiState] to the selected index of the interval
 * options in [verticalListState].
 */
class ReadLoadCountCoroutine(
    val uiState: LazyListState,
    val verticalListState: StatisticsState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The index is read once when the coroutine starts, so later changes to the selection are
        // not followed.
        val selectedIndex = verticalListState.intervalOptions.selectedIndex
        uiState.scrollToItem(selectedIndex)
    }
}
